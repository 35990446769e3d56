/*
 * Exposes five views of one layout, an EditText and four TextViews, as final public fields that
 * the protected constructor assigns once. ActAccoutLoginBindingImpl supplies them after locating
 * each view in the inflated tree.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActAccoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeTv;
  @NonNull
  public final EditText phoneEt;
  @NonNull
  public final TextView pwdLoginTv;
  @NonNull
  public final TextView submitTv;
  @NonNull
  public final TextView wechatTv;

  /**
   * Parameters are in field order, and callers must pass each view in its matching position.
   */
  protected ActAccoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeTv, EditText phoneEt, TextView pwdLoginTv, TextView submitTv, TextView wechatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTv = closeTv;
    this.phoneEt = phoneEt;
    this.pwdLoginTv = pwdLoginTv;
    this.submitTv = submitTv;
    this.wechatTv = wechatTv;
  }
}
