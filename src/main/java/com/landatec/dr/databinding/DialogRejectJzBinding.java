/*
 * Keeps final references to two TextViews and an EditText from one layout. The subclass hands them
 * in, and they stay fixed after construction.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRejectJzBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;
  @NonNull
  public final TextView confirmTv;
  @NonNull
  public final EditText rejectReasonEt;

  /**
   * The parameters arrive in field-name order, not in slot order. The subclass passes slot 1 last,
   * as rejectReasonEt.
   */
  protected DialogRejectJzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, EditText rejectReasonEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.rejectReasonEt = rejectReasonEt;
  }
}
