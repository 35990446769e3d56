/*
 * Holds final references to two image views and three text views of one layout, set once by a
 * subclass through the protected constructor.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoConfirmIv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView changePwdTv;
  @NonNull
  public final TextView outloginTv;
  @NonNull
  public final TextView phoneTv;

  /**
   * Parameters follow alphabetical field order, and swapping two views of one type would fill the
   * wrong fields without any cast error.
   */
  protected ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoConfirmIv, ImageView back8, TextView changePwdTv, TextView outloginTv,
      TextView phoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoConfirmIv = autoConfirmIv;
    this.back8 = back8;
    this.changePwdTv = changePwdTv;
    this.outloginTv = outloginTv;
    this.phoneTv = phoneTv;
  }
}
