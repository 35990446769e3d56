/*
 * Holds typed, final references to nineteen views of the act_wallet_method layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * delegates to the overload that takes one. Only those component-taking overloads reach
 * ViewDataBinding with the layout resource. The class is abstract: its constructor only stores the
 * views a subclass passes in, so the factories return the subclass that ViewDataBinding resolves
 * for this layout.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

public abstract class ActWalletMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView qywxIv;

  @NonNull
  public final LinearLayout qywxLL;

  @NonNull
  public final RelativeLayout qywxRl;

  @NonNull
  public final TextView tjTv;

  @NonNull
  public final TextView txsxTv;

  @NonNull
  public final EditText wxAccEt;

  @NonNull
  public final ImageView yhcIv;

  @NonNull
  public final LinearLayout yhcLL;

  @NonNull
  public final RelativeLayout yhcRl;

  @NonNull
  public final EditText yhkNameEt;

  @NonNull
  public final EditText yhkhEt;

  @NonNull
  public final EditText yhkzhEt;

  @NonNull
  public final EditText zhifubAccEt;

  @NonNull
  public final ImageView zhifubIv;

  @NonNull
  public final LinearLayout zhifubLL;

  @NonNull
  public final RelativeLayout zhifubTRL;

  /**
   * Views are assigned by parameter position in a fixed order, so a subclass that swaps two
   * arguments of the same type, such as yhkhEt and yhkzhEt, still compiles but points the fields
   * at the wrong widgets. _localFieldCount goes straight to ViewDataBinding, which uses it to size
   * its tracking of observable fields.
   */
  protected ActWalletMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView nameTv, TextView phoneTv, ImageView qywxIv, LinearLayout qywxLL,
      RelativeLayout qywxRl, TextView tjTv, TextView txsxTv, EditText wxAccEt, ImageView yhcIv,
      LinearLayout yhcLL, RelativeLayout yhcRl, EditText yhkNameEt, EditText yhkhEt,
      EditText yhkzhEt, EditText zhifubAccEt, ImageView zhifubIv, LinearLayout zhifubLL,
      RelativeLayout zhifubTRL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.qywxIv = qywxIv;
    this.qywxLL = qywxLL;
    this.qywxRl = qywxRl;
    this.tjTv = tjTv;
    this.txsxTv = txsxTv;
    this.wxAccEt = wxAccEt;
    this.yhcIv = yhcIv;
    this.yhcLL = yhcLL;
    this.yhcRl = yhcRl;
    this.yhkNameEt = yhkNameEt;
    this.yhkhEt = yhkhEt;
    this.yhkzhEt = yhkzhEt;
    this.zhifubAccEt = zhifubAccEt;
    this.zhifubIv = zhifubIv;
    this.zhifubLL = zhifubLL;
    this.zhifubTRL = zhifubTRL;
  }

  @NonNull
  public static ActWalletMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; root may be null, in which case the
    // inflated tree comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWalletMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.act_wallet_method is what ties this binding type to its layout; inflateInternal
    // returns the result already typed as ActWalletMethodBinding.
    return ViewDataBinding.<ActWalletMethodBinding>inflateInternal(inflater, R.layout.act_wallet_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActWalletMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActWalletMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a free-standing tree, so layout parameters on
    // the layout's root element are not resolved against any parent.
    return ViewDataBinding.<ActWalletMethodBinding>inflateInternal(inflater, R.layout.act_wallet_method, null, false, component);
  }

  public static ActWalletMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWalletMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from act_wallet_method.
    return (ActWalletMethodBinding)bind(component, view, R.layout.act_wallet_method);
  }
}
