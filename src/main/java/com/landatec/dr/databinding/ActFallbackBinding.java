/*
 * Exposes four views of one layout, an ImageView, an EditText and two TextViews, as final public
 * fields. They are assigned once by the protected constructor, which ActFallbackBindingImpl calls
 * with the views found in the tree.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActFallbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText backEt;
  @NonNull
  public final TextView rightTv;
  @NonNull
  public final TextView tjTv;

  protected ActFallbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, EditText backEt, TextView rightTv, TextView tjTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.backEt = backEt;
    this.rightTv = rightTv;
    this.tjTv = tjTv;
  }
}
