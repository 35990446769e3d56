/*
 * Holds final references to four numbered sets of an ImageView, a LinearLayout and a TextView,
 * plus a NoSlidingViewPager. The subclass constructor supplies them once, after the base binding
 * is set up. This class sets no values on any of them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.widget.NoSlidingViewPager;

public abstract class HomeBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottom1;
  @NonNull
  public final ImageView ivBottom2;
  @NonNull
  public final ImageView ivBottom3;
  @NonNull
  public final ImageView ivBottom4;
  @NonNull
  public final LinearLayout llBottom1;
  @NonNull
  public final LinearLayout llBottom2;
  @NonNull
  public final LinearLayout llBottom3;
  @NonNull
  public final LinearLayout llBottom4;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  /**
   * Typed as NoSlidingViewPager, so the subclass's cast of that slot must produce exactly that
   * class.
   */
  @NonNull
  public final NoSlidingViewPager vPager;

  /**
   * The parameters run ImageViews 1 to 4, LinearLayouts 1 to 4, TextViews 1 to 4, then the pager.
   * A caller must keep that order, because all four views of each kind share one type and a swap
   * would go unnoticed by the compiler.
   */
  protected HomeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottom1, ImageView ivBottom2, ImageView ivBottom3, ImageView ivBottom4,
      LinearLayout llBottom1, LinearLayout llBottom2, LinearLayout llBottom3,
      LinearLayout llBottom4, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, NoSlidingViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom1 = ivBottom1;
    this.ivBottom2 = ivBottom2;
    this.ivBottom3 = ivBottom3;
    this.ivBottom4 = ivBottom4;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottom3 = llBottom3;
    this.llBottom4 = llBottom4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.vPager = vPager;
  }
}
