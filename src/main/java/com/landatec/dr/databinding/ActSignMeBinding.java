/*
 * Holds final references to four image views and seven text views of one layout, assigned once
 * through the protected constructor and read by callers as public fields.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActSignMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final ImageView img1Iv;
  @NonNull
  public final ImageView img2Iv;
  @NonNull
  public final ImageView img3Iv;
  @NonNull
  public final TextView qsxyTv;
  @NonNull
  public final TextView qyDateTv;
  @NonNull
  public final TextView scsmTv;
  @NonNull
  public final TextView tgfsTv;
  @NonNull
  public final TextView xkxzTv;
  @NonNull
  public final TextView yyTv;
  @NonNull
  public final TextView zzbzTv;

  /**
   * The eleven views come in alphabetical field order. Passing two of the same type in swapped
   * positions would fill the wrong fields without a cast error.
   */
  protected ActSignMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, ImageView img1Iv, ImageView img2Iv, ImageView img3Iv, TextView qsxyTv,
      TextView qyDateTv, TextView scsmTv, TextView tgfsTv, TextView xkxzTv, TextView yyTv,
      TextView zzbzTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.img1Iv = img1Iv;
    this.img2Iv = img2Iv;
    this.img3Iv = img3Iv;
    this.qsxyTv = qsxyTv;
    this.qyDateTv = qyDateTv;
    this.scsmTv = scsmTv;
    this.tgfsTv = tgfsTv;
    this.xkxzTv = xkxzTv;
    this.yyTv = yyTv;
    this.zzbzTv = zzbzTv;
  }
}
