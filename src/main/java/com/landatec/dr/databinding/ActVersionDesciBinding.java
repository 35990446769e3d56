/*
 * Holds final references to one image view and one text view of a layout, passed once by a
 * subclass with the image view first.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActVersionDesciBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView contentTv;

  protected ActVersionDesciBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.contentTv = contentTv;
  }
}
