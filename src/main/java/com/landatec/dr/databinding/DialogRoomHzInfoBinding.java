/*
 * Holds typed references to the views of the dialog_room_hz_info layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated twin, which calls the ViewDataBinding helpers with R.layout.dialog_room_hz_info. All
 * view fields are final and are set once by the constructor, which a subclass calls with views it
 * has already found. The nested include_imgs_5 binding is also registered as owned by this one.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.R;

/**
 * Abstract, so callers get an instance only through inflate or bind, which return the concrete
 * subclass created for this layout.
 */
public abstract class DialogRoomHzInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView bsTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  /**
   * Binding of the nested include_imgs_5 layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeImgs5Binding include;

  @NonNull
  public final LinearLayout jgDoctorLL;

  @NonNull
  public final LinearLayout jwsLL;

  @NonNull
  public final TextView jwsTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orgDoctorTv;

  @NonNull
  public final TextView selectOrgTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final LinearLayout szjgLL;

  @NonNull
  public final LinearLayout tgjcLL;

  @NonNull
  public final LinearLayout tgjcLLContainer;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout xbsLL;

  @NonNull
  public final TextView zdlxTv;

  @NonNull
  public final TextView zsTv;

  protected DialogRoomHzInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv, TextView bsTv, ImageView closeIv, TextView descTv,
      IncludeImgs5Binding include, LinearLayout jgDoctorLL, LinearLayout jwsLL, TextView jwsTv,
      TextView nameTv, TextView orgDoctorTv, TextView selectOrgTv, TextView sexTv,
      LinearLayout szjgLL, LinearLayout tgjcLL, LinearLayout tgjcLLContainer, TextView typeTv,
      LinearLayout xbsLL, TextView zdlxTv, TextView zsTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 so
    // the include can be watched as field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.bsTv = bsTv;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.include = include;
    // Marks the include binding as contained by this one, so it is treated as part of this
    // binding's tree; it must follow the assignment above because it reads this.include.
    setContainedBinding(this.include);
    this.jgDoctorLL = jgDoctorLL;
    this.jwsLL = jwsLL;
    this.jwsTv = jwsTv;
    this.nameTv = nameTv;
    this.orgDoctorTv = orgDoctorTv;
    this.selectOrgTv = selectOrgTv;
    this.sexTv = sexTv;
    this.szjgLL = szjgLL;
    this.tgjcLL = tgjcLL;
    this.tgjcLLContainer = tgjcLLContainer;
    this.typeTv = typeTv;
    this.xbsLL = xbsLL;
    this.zdlxTv = zdlxTv;
    this.zsTv = zsTv;
  }

  /**
   * parent supplies layout params for the new root, and with attachToParent true the inflated
   * views are also added to it.
   */
  @NonNull
  public static DialogRoomHzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomHzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component may be null; it is passed on to the binding the inflater creates.
    return ViewDataBinding.<DialogRoomHzInfoBinding>inflateInternal(inflater, R.layout.dialog_room_hz_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static DialogRoomHzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomHzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomHzInfoBinding>inflateInternal(inflater, R.layout.dialog_room_hz_info, null, false, component);
  }

  /**
   * view should be the root of a dialog_room_hz_info inflation, since the lookup is keyed by that
   * layout id.
   */
  public static DialogRoomHzInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomHzInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (DialogRoomHzInfoBinding)bind(component, view, R.layout.dialog_room_hz_info);
  }
}
