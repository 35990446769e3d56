/*
 * Exposes the seven views of the act_prescribing layout as public final fields and supplies
 * inflate and bind factories for that layout. A subclass finds the views, and the protected
 * constructor stores them in the order given. Every factory path reaches the library with
 * R.layout.act_prescribing, and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActPrescribingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addDrugFL;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView back8;

  @NonNull
  public final CircleImageView imgCv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView sexTv;

  /**
   * Arguments are matched by position only; the types do not catch a swap among the TextViews
   * ageTv, nameTv and sexTv.
   */
  protected ActPrescribingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDrugFL, TextView ageTv, ImageView back8, CircleImageView imgCv,
      TextView nameTv, RelativeLayout rootRl, TextView sexTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrugFL = addDrugFL;
    this.ageTv = ageTv;
    this.back8 = back8;
    this.imgCv = imgCv;
    this.nameTv = nameTv;
    this.rootRl = rootRl;
    this.sexTv = sexTv;
  }

  @NonNull
  public static ActPrescribingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPrescribingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_prescribing through the library and returns the binding made for it.
    return ViewDataBinding.<ActPrescribingBinding>inflateInternal(inflater, R.layout.act_prescribing, root, attachToRoot, component);
  }

  @NonNull
  public static ActPrescribingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view, so the inflated root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActPrescribingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActPrescribingBinding>inflateInternal(inflater, R.layout.act_prescribing, null, false, component);
  }

  public static ActPrescribingBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActPrescribingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_prescribing.
    return (ActPrescribingBinding)bind(component, view, R.layout.act_prescribing);
  }
}
