/*
 * Abstract binding holding five views as non-null public final fields: an ImageView, a
 * LinearLayout, two TextViews and an EditText. Only the constructor assigns them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImgChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final LinearLayout canImgLL;
  @NonNull
  public final TextView rightTv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final EditText txtEt;

  /**
   * Parameters are alphabetical (back8, canImgLL, rightTv, titleTv, txtEt), and subclasses pass
   * the views in that order.
   */
  protected ImgChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, LinearLayout canImgLL, TextView rightTv, TextView titleTv, EditText txtEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.canImgLL = canImgLL;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.txtEt = txtEt;
  }
}
