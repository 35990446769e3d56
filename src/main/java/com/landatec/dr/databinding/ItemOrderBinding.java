/*
 * Abstract binding for an order item layout whose six views are public final fields, assigned once
 * in the constructor. The generated subclass passes the views in this parameter order after
 * casting its mapped array. _localFieldCount is forwarded to ViewDataBinding.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final CircleImageView imgCv;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final RelativeLayout rootRl;
  @NonNull
  public final TextView statusTv;
  @NonNull
  public final TextView typeTv;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, CircleImageView imgCv, TextView nameTv, RelativeLayout rootRl,
      TextView statusTv, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.imgCv = imgCv;
    this.nameTv = nameTv;
    this.rootRl = rootRl;
    this.statusTv = statusTv;
    this.typeTv = typeTv;
  }
}
