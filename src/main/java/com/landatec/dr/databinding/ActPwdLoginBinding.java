/*
 * Holds the twelve views of the act_pwd_login layout, two EditTexts, four ImageViews and six
 * TextViews, and provides factories that inflate the layout or bind an existing tree. A subclass
 * resolves the views and passes them to the protected constructor, which stores them in public
 * final fields. Each inflate and bind overload ends in the library with R.layout.act_pwd_login,
 * and the overloads without a component use DataBindingUtil's default.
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

public abstract class ActPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final ImageView back8;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView codeLoginTv;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final TextView fgtTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final ImageView pwdVisIv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final TextView xieyiTv;

  @NonNull
  public final TextView zcTv;

  /**
   * Arguments are matched by position; within the runs of ImageViews and TextViews, a swapped
   * argument would compile but put the wrong view in a field.
   */
  protected ActPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEt, ImageView back8, ImageView chooseIv, TextView codeLoginTv,
      ImageView delIv, TextView fgtTv, TextView loginTv, EditText pwdEt, ImageView pwdVisIv,
      TextView wechatTv, TextView xieyiTv, TextView zcTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEt = accountEt;
    this.back8 = back8;
    this.chooseIv = chooseIv;
    this.codeLoginTv = codeLoginTv;
    this.delIv = delIv;
    this.fgtTv = fgtTv;
    this.loginTv = loginTv;
    this.pwdEt = pwdEt;
    this.pwdVisIv = pwdVisIv;
    this.wechatTv = wechatTv;
    this.xieyiTv = xieyiTv;
    this.zcTv = zcTv;
  }

  @NonNull
  public static ActPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_pwd_login through the library and returns the binding created for it.
    return ViewDataBinding.<ActPwdLoginBinding>inflateInternal(inflater, R.layout.act_pwd_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view, so the result starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActPwdLoginBinding>inflateInternal(inflater, R.layout.act_pwd_login, null, false, component);
  }

  public static ActPwdLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated tree with the default component, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_pwd_login.
    return (ActPwdLoginBinding)bind(component, view, R.layout.act_pwd_login);
  }
}
