/*
 * Holds final references to one image view, two text views and one edit text of a layout, set once
 * by a subclass through the protected constructor.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActSignAreaInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaSelectTv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView downStepTv;
  @NonNull
  public final EditText nameEt;

  /**
   * Views arrive in alphabetical field order, so a subclass must cast each one to match that
   * position.
   */
  protected ActSignAreaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaSelectTv, ImageView back8, TextView downStepTv, EditText nameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSelectTv = areaSelectTv;
    this.back8 = back8;
    this.downStepTv = downStepTv;
    this.nameEt = nameEt;
  }
}
