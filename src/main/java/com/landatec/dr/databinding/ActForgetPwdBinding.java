/*
 * Exposes the views of a password-reset phone entry screen as public final fields: a back image,
 * close and submit text views, and the phone EditText. The subclass constructor supplies the
 * views, already found and cast.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView closeTv;
  @NonNull
  public final EditText phoneEt;
  @NonNull
  public final TextView submitTv;

  protected ActForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView closeTv, EditText phoneEt, TextView submitTv) {
    // Hands the root and local field count to ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.closeTv = closeTv;
    this.phoneEt = phoneEt;
    this.submitTv = submitTv;
  }
}
