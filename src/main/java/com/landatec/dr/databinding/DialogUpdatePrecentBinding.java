/*
 * Holds final references to a ProgressBar and two TextViews of one layout, so callers can update
 * them directly; nothing here sets their values.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdatePrecentBinding extends ViewDataBinding {
  @NonNull
  public final TextView percentTv;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView sizeTv;

  /**
   * The parameters follow field-name order, and the subclass maps its array slots onto them.
   */
  protected DialogUpdatePrecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView percentTv, ProgressBar progressBar, TextView sizeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentTv = percentTv;
    this.progressBar = progressBar;
    this.sizeTv = sizeTv;
  }
}
