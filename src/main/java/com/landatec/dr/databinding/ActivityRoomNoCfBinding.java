/*
 * Holds typed references to seventeen views of the activity_room_no_cf layout, including two
 * RecyclerView lists, a Spinner and a CircleImageView. It provides static factories that inflate
 * the layout or attach to a view already inflated from it. Overloads lacking a component argument
 * fetch DataBindingUtil's default component and delegate to those taking one, which alone pass
 * R.layout.activity_room_no_cf to ViewDataBinding. The abstract constructor only stores the views
 * a subclass supplies, and the final fields never change afterwards.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRoomNoCfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addDrugFL;

  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView back8;

  @NonNull
  public final Spinner countSpn;

  @NonNull
  public final EditText drugNameEt;

  @NonNull
  public final CircleImageView imgCv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText oneCountEt;

  @NonNull
  public final RecyclerView recyclerViewCF;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final EditText totalCountEt;

  /**
   * Assignment follows parameter position, and several parameters share a type (four EditText,
   * four TextView, two RelativeLayout, two RecyclerView). Swapping recyclerViewCF and
   * recyclerViewSearch, for example, would still compile yet bind each list's field to the other's
   * widget.
   */
  protected ActivityRoomNoCfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDrugFL, RelativeLayout addRl, TextView ageTv, ImageView back8,
      Spinner countSpn, EditText drugNameEt, CircleImageView imgCv, TextView nameTv,
      EditText oneCountEt, RecyclerView recyclerViewCF, RecyclerView recyclerViewSearch,
      EditText remarkEt, RelativeLayout rootRl, TextView sexTv, TextView submitTv,
      LinearLayout topLL, EditText totalCountEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrugFL = addDrugFL;
    this.addRl = addRl;
    this.ageTv = ageTv;
    this.back8 = back8;
    this.countSpn = countSpn;
    this.drugNameEt = drugNameEt;
    this.imgCv = imgCv;
    this.nameTv = nameTv;
    this.oneCountEt = oneCountEt;
    this.recyclerViewCF = recyclerViewCF;
    this.recyclerViewSearch = recyclerViewSearch;
    this.remarkEt = remarkEt;
    this.rootRl = rootRl;
    this.sexTv = sexTv;
    this.submitTv = submitTv;
    this.topLL = topLL;
    this.totalCountEt = totalCountEt;
  }

  @NonNull
  public static ActivityRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the new tree to root; a null root returns it unattached.
    return ViewDataBinding.<ActivityRoomNoCfBinding>inflateInternal(inflater, R.layout.activity_room_no_cf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomNoCfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated tree stands alone and its root element's layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityRoomNoCfBinding>inflateInternal(inflater, R.layout.activity_room_no_cf, null, false, component);
  }

  public static ActivityRoomNoCfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomNoCfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_room_no_cf.
    return (ActivityRoomNoCfBinding)bind(component, view, R.layout.activity_room_no_cf);
  }
}
