/*
 * Exposes five views of one layout, an ImageView, three EditTexts and a TextView, as final public
 * fields. The protected constructor assigns them once, and ActChangePwdBindingImpl calls it with
 * the views it located.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText newPwdEt;
  @NonNull
  public final EditText pwdEt;
  @NonNull
  public final EditText rePwdEt;
  @NonNull
  public final TextView submitTv;

  /**
   * The three EditTexts share a type, so only argument position decides which field receives which
   * view.
   */
  protected ActChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, EditText newPwdEt, EditText pwdEt, EditText rePwdEt, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.newPwdEt = newPwdEt;
    this.pwdEt = pwdEt;
    this.rePwdEt = rePwdEt;
    this.submitTv = submitTv;
  }
}
