/*
 * Exposes six views of one layout, an ImageView, an EditText and four TextViews, as final public
 * fields. The protected constructor assigns each once, and ActChangePhoneInputCodeBindingImpl
 * supplies them from the slots in its id table.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActChangePhoneInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView closeTv;
  @NonNull
  public final EditText codeEt;
  @NonNull
  public final TextView downStepTv;
  @NonNull
  public final TextView getCodeTv;
  @NonNull
  public final TextView phoneTv;

  /**
   * Arguments must follow field order. Swapping two TextViews would still compile but attach
   * fields to the wrong views.
   */
  protected ActChangePhoneInputCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back8, TextView closeTv, EditText codeEt, TextView downStepTv,
      TextView getCodeTv, TextView phoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.closeTv = closeTv;
    this.codeEt = codeEt;
    this.downStepTv = downStepTv;
    this.getCodeTv = getCodeTv;
    this.phoneTv = phoneTv;
  }
}
