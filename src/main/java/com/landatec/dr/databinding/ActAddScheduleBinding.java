/*
 * Exposes four views of one layout, an ImageView, two TextViews and a RecyclerView, as final
 * public fields. The protected constructor fills each once, called by ActAddScheduleBindingImpl.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView getCodeTv;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView saveTv;

  /**
   * The RecyclerView is handed over only as a view; nothing here sets its adapter or layout
   * manager.
   */
  protected ActAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView getCodeTv, RecyclerView recyclerView, TextView saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.getCodeTv = getCodeTv;
    this.recyclerView = recyclerView;
    this.saveTv = saveTv;
  }
}
