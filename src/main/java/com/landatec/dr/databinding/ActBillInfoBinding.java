/*
 * Exposes four views of one layout as final public fields: an ImageView, a LinearLayout, a
 * RecyclerView and a SmartRefreshLayout. The protected constructor assigns each once, and
 * ActBillInfoBindingImpl passes them in after finding them in the view tree.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActBillInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final LinearLayout nothingLL;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLL;

  protected ActBillInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, LinearLayout nothingLL, RecyclerView recyclerView,
      SmartRefreshLayout refreshLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.nothingLL = nothingLL;
    this.recyclerView = recyclerView;
    this.refreshLL = refreshLL;
  }
}
