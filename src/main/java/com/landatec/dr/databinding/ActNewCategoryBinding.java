/*
 * Holds the views of a category search screen: a back image, a search EditText, a RecyclerView for
 * results and a submit text view. The subclass supplies all four already cast.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActNewCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final RecyclerView recyclerViewSearch;
  @NonNull
  public final EditText searchEt;
  @NonNull
  public final TextView submitTv;

  protected ActNewCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, RecyclerView recyclerViewSearch, EditText searchEt, TextView submitTv) {
    // Hands the root and field count to ViewDataBinding, then stores each of the four views.
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchEt = searchEt;
    this.submitTv = submitTv;
  }
}
