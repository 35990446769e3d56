/*
 * Holds typed references to four views of the act_withdraw layout and offers static factories to
 * inflate that layout or attach to a view inflated from it. Overloads without a component argument
 * take DataBindingUtil's default component and forward to the ones that take it. Only those
 * component-taking overloads pass R.layout.act_withdraw to ViewDataBinding. The abstract
 * constructor only stores the views a subclass supplies.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

public abstract class ActWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final EditText txEt;

  @NonNull
  public final TextView txTv;

  /**
   * Fields are bound by parameter position; moneyTv and txTv are both TextView, so swapped
   * arguments compile but wire the wrong widgets.
   */
  protected ActWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView moneyTv, EditText txEt, TextView txTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.moneyTv = moneyTv;
    this.txEt = txEt;
    this.txTv = txTv;
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with a null root the tree comes back
    // unattached.
    return ViewDataBinding.<ActWithdrawBinding>inflateInternal(inflater, R.layout.act_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the tree stands alone and its root's layout parameters
    // are not resolved against a parent.
    return ViewDataBinding.<ActWithdrawBinding>inflateInternal(inflater, R.layout.act_withdraw, null, false, component);
  }

  public static ActWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_withdraw.
    return (ActWithdrawBinding)bind(component, view, R.layout.act_withdraw);
  }
}
