/*
 * Declares seven view references: four text views, an ImageView, a LinearLayout and a
 * RecyclerView. The constructor stores each once as a public final field for callers to use.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActScheduleEditDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView adDateTv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final TextView delDateTv;
  @NonNull
  public final LinearLayout leftLL;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView saveTv;

  /**
   * Subclasses must pass the views in this order. adDateTv, dateTv, delDateTv and saveTv are all
   * TextView, so swapping any of them still compiles.
   */
  protected ActScheduleEditDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adDateTv, ImageView back8, TextView dateTv, TextView delDateTv, LinearLayout leftLL,
      RecyclerView recyclerView, TextView saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adDateTv = adDateTv;
    this.back8 = back8;
    this.dateTv = dateTv;
    this.delDateTv = delDateTv;
    this.leftLL = leftLL;
    this.recyclerView = recyclerView;
    this.saveTv = saveTv;
  }
}
