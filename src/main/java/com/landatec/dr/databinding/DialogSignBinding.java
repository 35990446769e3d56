/*
 * Holds a final reference to the one TextView of a layout, assigned once in the constructor after
 * the base binding is set up.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView signTv;

  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signTv = signTv;
  }
}
