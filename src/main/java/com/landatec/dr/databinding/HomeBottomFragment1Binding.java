/*
 * Abstract binding that exposes twelve views of one layout as non-null public final fields: a
 * CircleImageView, a ViewPager, a SmartRefreshLayout, a RecyclerView, a LinearLayout, and several
 * TextViews and ImageViews. A subclass sets each field once, in the constructor, after finding the
 * views in the inflated tree. Callers then read the views directly from these fields.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeBottomFragment1Binding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;
  @NonNull
  public final ViewPager dayViewPage;
  @NonNull
  public final ImageView leftIv;
  @NonNull
  public final TextView monthTv;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final LinearLayout nothingLL;
  @NonNull
  public final CircleImageView phoneCIV;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLL;
  @NonNull
  public final ImageView rightIv;
  @NonNull
  public final ImageView roomIv;
  @NonNull
  public final ImageView scanIv;

  /**
   * Fields and parameters follow the alphabetical order of the view names, from addressTv to
   * scanIv, so a subclass must pass the views in that order. Swapping two views of the same type
   * would still compile but bind the wrong view.
   */
  protected HomeBottomFragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, ViewPager dayViewPage, ImageView leftIv, TextView monthTv,
      TextView nameTv, LinearLayout nothingLL, CircleImageView phoneCIV, RecyclerView recyclerView,
      SmartRefreshLayout refreshLL, ImageView rightIv, ImageView roomIv, ImageView scanIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.dayViewPage = dayViewPage;
    this.leftIv = leftIv;
    this.monthTv = monthTv;
    this.nameTv = nameTv;
    this.nothingLL = nothingLL;
    this.phoneCIV = phoneCIV;
    this.recyclerView = recyclerView;
    this.refreshLL = refreshLL;
    this.rightIv = rightIv;
    this.roomIv = roomIv;
    this.scanIv = scanIv;
  }
}
