/*
 * Exposes four views of one layout, an ImageView and three TextViews, as final public fields. The
 * protected constructor sets them once, through ActDoctorSignBindingImpl.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActDoctorSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView downStepTv;
  @NonNull
  public final TextView endDateTv;
  @NonNull
  public final TextView startDateTv;

  /**
   * The three TextViews share a type, so a swapped argument compiles and binds the wrong view.
   */
  protected ActDoctorSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView downStepTv, TextView endDateTv, TextView startDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.downStepTv = downStepTv;
    this.endDateTv = endDateTv;
    this.startDateTv = startDateTv;
  }
}
