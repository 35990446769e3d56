/*
 * Abstract binding holding five views of one layout as non-null public final fields: an EditText,
 * a TextView, a SmartRefreshLayout, a RecyclerView and a LinearLayout. Only the constructor sets
 * them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeBottomFragment2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout nothingLL;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLL;
  @NonNull
  public final EditText searchEt;
  @NonNull
  public final TextView searchTv;

  /**
   * Parameters are in alphabetical order of name, from nothingLL first to searchTv last, and
   * subclasses must match that order.
   */
  protected HomeBottomFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nothingLL, RecyclerView recyclerView, SmartRefreshLayout refreshLL,
      EditText searchEt, TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nothingLL = nothingLL;
    this.recyclerView = recyclerView;
    this.refreshLL = refreshLL;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
  }
}
