/*
 * Declares six view references, four image views and two text views, which the constructor assigns
 * once and callers read directly.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActRealnameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authIv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final ImageView bgIv;
  @NonNull
  public final TextView downStepTv;
  @NonNull
  public final ImageView foreIv;
  @NonNull
  public final TextView skipTv;

  /**
   * Parameters are in alphabetical field order, which differs from the slot order the implementing
   * class uses for the same ids.
   */
  protected ActRealnameAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authIv, ImageView back8, ImageView bgIv, TextView downStepTv,
      ImageView foreIv, TextView skipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authIv = authIv;
    this.back8 = back8;
    this.bgIv = bgIv;
    this.downStepTv = downStepTv;
    this.foreIv = foreIv;
    this.skipTv = skipTv;
  }
}
