/*
 * Abstract binding exposing fourteen views as non-null public final fields: ImageViews img1Iv to
 * img10Iv and LinearLayouts row0 to row3. Only the constructor sets them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeImgs5Binding extends ViewDataBinding {
  /**
   * img10Iv comes before img1Iv because names are compared character by character, and '0' sorts
   * before 'I'.
   */
  @NonNull
  public final ImageView img10Iv;
  @NonNull
  public final ImageView img1Iv;
  @NonNull
  public final ImageView img2Iv;
  @NonNull
  public final ImageView img3Iv;
  @NonNull
  public final ImageView img4Iv;
  @NonNull
  public final ImageView img5Iv;
  @NonNull
  public final ImageView img6Iv;
  @NonNull
  public final ImageView img7Iv;
  @NonNull
  public final ImageView img8Iv;
  @NonNull
  public final ImageView img9Iv;
  @NonNull
  public final LinearLayout row0;
  @NonNull
  public final LinearLayout row1;
  @NonNull
  public final LinearLayout row2;
  @NonNull
  public final LinearLayout row3;

  /**
   * Subclasses must pass views in field order: img10Iv, then img1Iv to img9Iv, then row0 to row3.
   * All the ImageViews are interchangeable at compile time, so a slip silently binds the wrong
   * image view.
   */
  protected IncludeImgs5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img10Iv, ImageView img1Iv, ImageView img2Iv, ImageView img3Iv, ImageView img4Iv,
      ImageView img5Iv, ImageView img6Iv, ImageView img7Iv, ImageView img8Iv, ImageView img9Iv,
      LinearLayout row0, LinearLayout row1, LinearLayout row2, LinearLayout row3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img10Iv = img10Iv;
    this.img1Iv = img1Iv;
    this.img2Iv = img2Iv;
    this.img3Iv = img3Iv;
    this.img4Iv = img4Iv;
    this.img5Iv = img5Iv;
    this.img6Iv = img6Iv;
    this.img7Iv = img7Iv;
    this.img8Iv = img8Iv;
    this.img9Iv = img9Iv;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
  }
}
