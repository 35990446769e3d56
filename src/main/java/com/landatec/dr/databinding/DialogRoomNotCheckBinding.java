/*
 * Typed view holder for the dialog_room_not_check layout: ten public final views, set once by the
 * constructor, plus static inflate and bind factories. The factories without a component fill in
 * DataBindingUtil's default component and forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_room_not_check. No nested binding
 * is registered.
 */
package com.landatec.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.R;

/**
 * Abstract, so a caller gets an instance only from inflate or bind.
 */
public abstract class DialogRoomNotCheckBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addDrugFL;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final EditText drugNameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerViewCF;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView sexTv;

  /**
   * Declared as a ListView despite the field name.
   */
  @NonNull
  public final ListView spn;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView unitTv;

  protected DialogRoomNotCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDrugFL, TextView ageTv, EditText drugNameEt, TextView nameTv,
      RecyclerView recyclerViewCF, RecyclerView recyclerViewSearch, TextView sexTv, ListView spn,
      TextView submitTv, TextView unitTv) {
    // The local field count comes from the subclass, which passes 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrugFL = addDrugFL;
    this.ageTv = ageTv;
    this.drugNameEt = drugNameEt;
    this.nameTv = nameTv;
    this.recyclerViewCF = recyclerViewCF;
    this.recyclerViewSearch = recyclerViewSearch;
    this.sexTv = sexTv;
    this.spn = spn;
    this.submitTv = submitTv;
    this.unitTv = unitTv;
  }

  @NonNull
  public static DialogRoomNotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated views are added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomNotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // component may be null and is passed to the binding the inflater creates.
    return ViewDataBinding.<DialogRoomNotCheckBinding>inflateInternal(inflater, R.layout.dialog_room_not_check, parent, attachToParent, component);
  }

  @NonNull
  public static DialogRoomNotCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomNotCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomNotCheckBinding>inflateInternal(inflater, R.layout.dialog_room_not_check, null, false, component);
  }

  /**
   * view should be the root of a dialog_room_not_check inflation, since the lookup uses that
   * layout id.
   */
  public static DialogRoomNotCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomNotCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type the base bind returns.
    return (DialogRoomNotCheckBinding)bind(component, view, R.layout.dialog_room_not_check);
  }
}
