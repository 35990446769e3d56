/*
 * Holds final references to one image view and three text views of a layout, set once by a
 * subclass through the protected constructor.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActWalletInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView moneyTv;
  @NonNull
  public final TextView txTv;
  @NonNull
  public final TextView zdTv;

  /**
   * The three text views arrive in alphabetical order, so a swap among them would pass the cast
   * silently.
   */
  protected ActWalletInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView moneyTv, TextView txTv, TextView zdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.moneyTv = moneyTv;
    this.txTv = txTv;
    this.zdTv = zdTv;
  }
}
