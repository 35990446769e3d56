/*
 * Gives typed access to the ten views of the act_personal_info layout and creates instances either
 * by inflating that layout or by binding an existing view tree. A subclass resolves the views and
 * passes them to the protected constructor, which stores them in public final fields. Every
 * inflate and bind overload ends in the library call with R.layout.act_personal_info; overloads
 * without a component use DataBindingUtil's default one.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;

  @NonNull
  public final TextView birthTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final RelativeLayout imgRl;

  @NonNull
  public final LinearLayout jgLL;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final CircleImageView photoIv;

  @NonNull
  public final TextView sexTv;

  /**
   * Each field is assigned exactly once here. With several TextViews in one run, only the argument
   * order in the subclass call decides which view ends up in which field.
   */
  protected ActPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, TextView birthTv, TextView codeTv, TextView descTv, RelativeLayout imgRl,
      LinearLayout jgLL, TextView nameTv, TextView phoneTv, CircleImageView photoIv,
      TextView sexTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.birthTv = birthTv;
    this.codeTv = codeTv;
    this.descTv = descTv;
    this.imgRl = imgRl;
    this.jgLL = jgLL;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.photoIv = photoIv;
    this.sexTv = sexTv;
  }

  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_personal_info through the library and returns the binding created for
    // it.
    return ViewDataBinding.<ActPersonalInfoBinding>inflateInternal(inflater, R.layout.act_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent view and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActPersonalInfoBinding>inflateInternal(inflater, R.layout.act_personal_info, null, false, component);
  }

  public static ActPersonalInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree with the default component, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from act_personal_info.
    return (ActPersonalInfoBinding)bind(component, view, R.layout.act_personal_info);
  }
}
