/*
 * Exposes three views of one layout, an ImageView, an EditText and a TextView, as final public
 * fields. The protected constructor sets them once, and ActChangePhoneBindingImpl calls it with
 * views found by id.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText phoneEt;
  @NonNull
  public final TextView submitTv;

  protected ActChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, EditText phoneEt, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.phoneEt = phoneEt;
    this.submitTv = submitTv;
  }
}
