/*
 * Holds direct references to the views of the act_order_detail layout and offers static factories
 * that either inflate that layout or attach to an already inflated view tree. A concrete subclass
 * resolves the views and hands them to the protected constructor, which stores each one once.
 * Callers then read the public final fields instead of searching the tree by id. The nested image
 * section is exposed as its own IncludeImgs5Binding and registered as a child of this binding.
 * Every inflate and bind route passes the same R.layout.act_order_detail id to the library, so
 * each factory yields a binding for one layout.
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

public abstract class ActOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView back8;

  @NonNull
  public final TextView bsTv;

  @NonNull
  public final LinearLayout cancelOrderLL;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CircleImageView imgCv;

  /**
   * Binding object for the included image section rather than a plain view; that section's views
   * are reached through it.
   */
  @NonNull
  public final IncludeImgs5Binding include;

  @NonNull
  public final TextView jgDoctorTv;

  @NonNull
  public final LinearLayout jgLL;

  @NonNull
  public final TextView jgTv;

  @NonNull
  public final LinearLayout jwsLL;

  @NonNull
  public final TextView jwsTv;

  @NonNull
  public final TextView jzResultTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout szjgLL;

  @NonNull
  public final LinearLayout tgjcLL;

  @NonNull
  public final LinearLayout tgjcLLContainer;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout waitConfirmLL;

  @NonNull
  public final LinearLayout xbsLL;

  @NonNull
  public final TextView zdlxTv;

  @NonNull
  public final TextView zsTv;

  /**
   * Receives views already resolved by the subclass. Many parameters share the TextView type in
   * long runs, so a swapped argument in the subclass call would still compile but attach the wrong
   * view to a field.
   */
  protected ActOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv, ImageView back8, TextView bsTv, LinearLayout cancelOrderLL,
      TextView cancelOrderTv, TextView confirmTv, TextView dateTv, TextView descTv,
      CircleImageView imgCv, IncludeImgs5Binding include, TextView jgDoctorTv, LinearLayout jgLL,
      TextView jgTv, LinearLayout jwsLL, TextView jwsTv, TextView jzResultTv, TextView moneyTv,
      TextView nameTv, TextView rejectTv, RelativeLayout rootRl, TextView sexTv,
      TextView statusTv, LinearLayout szjgLL, LinearLayout tgjcLL, LinearLayout tgjcLLContainer,
      TextView typeTv, LinearLayout waitConfirmLL, LinearLayout xbsLL, TextView zdlxTv,
      TextView zsTv) {
    // _localFieldCount sets how many observed fields the base class tracks; the subclass passes 1,
    // for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.back8 = back8;
    this.bsTv = bsTv;
    this.cancelOrderLL = cancelOrderLL;
    this.cancelOrderTv = cancelOrderTv;
    this.confirmTv = confirmTv;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.imgCv = imgCv;
    this.include = include;
    // Marks the included binding as contained by this one, so rebind requests from the include are
    // routed through this binding.
    setContainedBinding(this.include);
    this.jgDoctorTv = jgDoctorTv;
    this.jgLL = jgLL;
    this.jgTv = jgTv;
    this.jwsLL = jwsLL;
    this.jwsTv = jwsTv;
    this.jzResultTv = jzResultTv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.rejectTv = rejectTv;
    this.rootRl = rootRl;
    this.sexTv = sexTv;
    this.statusTv = statusTv;
    this.szjgLL = szjgLL;
    this.tgjcLL = tgjcLL;
    this.tgjcLLContainer = tgjcLLContainer;
    this.typeTv = typeTv;
    this.waitConfirmLL = waitConfirmLL;
    this.xbsLL = xbsLL;
    this.zdlxTv = zdlxTv;
    this.zsTv = zsTv;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_order_detail through the library and returns the binding it creates
    // for that layout.
    return ViewDataBinding.<ActOrderDetailBinding>inflateInternal(inflater, R.layout.act_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached until the caller adds its root view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActOrderDetailBinding>inflateInternal(inflater, R.layout.act_order_detail, null, false, component);
  }

  public static ActOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout without inflating again, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind looks the view up against this layout id; the cast assumes the view came
    // from act_order_detail.
    return (ActOrderDetailBinding)bind(component, view, R.layout.act_order_detail);
  }
}
