/*
 * Holds typed references to two views of the act_withdraw_result layout and offers static
 * factories that inflate that layout or attach to a view inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the overloads that take one.
 * Only those component-taking overloads pass R.layout.act_withdraw_result to ViewDataBinding.
 * Being abstract, the class only stores whatever views its subclass hands to the constructor.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

public abstract class ActWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;

  @NonNull
  public final TextView txTv;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and the two views are kept exactly
   * as given.
   */
  protected ActWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView txTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.txTv = txTv;
  }

  @NonNull
  public static ActWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; a null root returns it unattached.
    return ViewDataBinding.<ActWithdrawResultBinding>inflateInternal(inflater, R.layout.act_withdraw_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree stands alone and its root's layout parameters
    // are not resolved against a parent.
    return ViewDataBinding.<ActWithdrawResultBinding>inflateInternal(inflater, R.layout.act_withdraw_result, null, false, component);
  }

  public static ActWithdrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWithdrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_withdraw_result.
    return (ActWithdrawResultBinding)bind(component, view, R.layout.act_withdraw_result);
  }
}
