/*
 * Holds final references to one EditText and two TextViews of a single layout, so callers reach
 * them directly without looking them up by id.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancenScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EditText cancelReasonEt;
  @NonNull
  public final TextView cancelTv;
  @NonNull
  public final TextView confirmTv;

  /**
   * Subclasses pass in views already found in the inflated tree. The base constructor records the
   * component, root and local field count before these fields are set.
   */
  protected DialogCancenScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cancelReasonEt, TextView cancelTv, TextView confirmTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReasonEt = cancelReasonEt;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
  }
}
