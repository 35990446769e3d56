/*
 * Abstract binding holding four views as non-null public final fields: a FrameLayout, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Only the constructor assigns them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeBottomFragment3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addScheduleFl;
  @NonNull
  public final LinearLayout nothingLL;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLL;

  /**
   * Parameter order is alphabetical: addScheduleFl, then nothingLL, recyclerView and refreshLL.
   * Subclasses must pass the views in that order.
   */
  protected HomeBottomFragment3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addScheduleFl, LinearLayout nothingLL, RecyclerView recyclerView,
      SmartRefreshLayout refreshLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScheduleFl = addScheduleFl;
    this.nothingLL = nothingLL;
    this.recyclerView = recyclerView;
    this.refreshLL = refreshLL;
  }
}
