/*
 * Declares six view references (two edit fields, three image views and one text view), stored once
 * by the constructor as public final fields.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText pwdEt;
  @NonNull
  public final ImageView pwdVisIv;
  @NonNull
  public final EditText rePwdEt;
  @NonNull
  public final ImageView rePwdVisIv;
  @NonNull
  public final TextView resetPwdTv;

  /**
   * The order is fixed for subclasses. pwdEt and rePwdEt are both EditText, so passing them
   * swapped compiles but binds each field to the other field's view.
   */
  protected ActResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, EditText pwdEt, ImageView pwdVisIv, EditText rePwdEt, ImageView rePwdVisIv,
      TextView resetPwdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.pwdEt = pwdEt;
    this.pwdVisIv = pwdVisIv;
    this.rePwdEt = rePwdEt;
    this.rePwdVisIv = rePwdVisIv;
    this.resetPwdTv = resetPwdTv;
  }
}
