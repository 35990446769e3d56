/*
 * Typed view holder for the dialog_room_no_cf layout: sixteen public final views, set once by the
 * constructor, plus static inflate and bind factories. The non-deprecated factories fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_room_no_cf. No nested binding is
 * registered, so the constructor only stores the views it receives.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the subclass made for this
 * layout.
 */
public abstract class DialogRoomNoCfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addDrugFL;

  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final Spinner countSpn;

  @NonNull
  public final EditText drugNameEt;

  @NonNull
  public final TextView guideTv;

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
  public final TextView sexTv;

  /**
   * Declared as a ListView, unlike countSpn, which is a Spinner.
   */
  @NonNull
  public final ListView spn;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final EditText totalCountEt;

  protected DialogRoomNoCfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDrugFL, RelativeLayout addRl, TextView ageTv, Spinner countSpn,
      EditText drugNameEt, TextView guideTv, TextView nameTv, EditText oneCountEt,
      RecyclerView recyclerViewCF, RecyclerView recyclerViewSearch, EditText remarkEt, TextView sexTv,
      ListView spn, TextView submitTv, LinearLayout topLL, EditText totalCountEt) {
    // The subclass passes 0 as the local field count, because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrugFL = addDrugFL;
    this.addRl = addRl;
    this.ageTv = ageTv;
    this.countSpn = countSpn;
    this.drugNameEt = drugNameEt;
    this.guideTv = guideTv;
    this.nameTv = nameTv;
    this.oneCountEt = oneCountEt;
    this.recyclerViewCF = recyclerViewCF;
    this.recyclerViewSearch = recyclerViewSearch;
    this.remarkEt = remarkEt;
    this.sexTv = sexTv;
    this.spn = spn;
    this.submitTv = submitTv;
    this.topLL = topLL;
    this.totalCountEt = totalCountEt;
  }

  /**
   * With attachToParent true the inflated views are added to parent; parent may be null when only
   * layout params are absent.
   */
  @NonNull
  public static DialogRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component may be null and is handed on to the binding the inflater creates.
    return ViewDataBinding.<DialogRoomNoCfBinding>inflateInternal(inflater, R.layout.dialog_room_no_cf, parent, attachToParent, component);
  }

  @NonNull
  public static DialogRoomNoCfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomNoCfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomNoCfBinding>inflateInternal(inflater, R.layout.dialog_room_no_cf, null, false, component);
  }

  /**
   * view should be the root of a dialog_room_no_cf inflation, since the lookup is keyed by that
   * layout id.
   */
  public static DialogRoomNoCfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomNoCfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type the base bind returns.
    return (DialogRoomNoCfBinding)bind(component, view, R.layout.dialog_room_no_cf);
  }
}
