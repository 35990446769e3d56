/*
 * Exposes the views of a login-by-code screen: a back image, a choose image, text views for close,
 * requesting a code, login, phone display, an agreement link and registration, and the code
 * EditText. The subclass passes all nine views in alphabetical parameter order.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final ImageView chooseIv;
  @NonNull
  public final TextView closeTv;
  @NonNull
  public final EditText codeEt;
  @NonNull
  public final TextView getCodeTv;
  @NonNull
  public final TextView loginTv;
  @NonNull
  public final TextView phoneTv;
  @NonNull
  public final TextView xieyiTv;
  @NonNull
  public final TextView zcTv;

  protected ActInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, ImageView chooseIv, TextView closeTv, EditText codeEt, TextView getCodeTv,
      TextView loginTv, TextView phoneTv, TextView xieyiTv, TextView zcTv) {
    // Initialises ViewDataBinding with the root and field count before the nine view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.chooseIv = chooseIv;
    this.closeTv = closeTv;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.loginTv = loginTv;
    this.phoneTv = phoneTv;
    this.xieyiTv = xieyiTv;
    this.zcTv = zcTv;
  }
}
