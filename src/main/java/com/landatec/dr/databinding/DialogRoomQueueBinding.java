/*
 * Gives callers a final reference to the single RecyclerView of one layout, set once by the
 * subclass constructor after the base binding state.
 */
package com.landatec.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRoomQueueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected DialogRoomQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
