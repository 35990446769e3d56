/*
 * Base binding class for the second real-name authentication layout. It exposes each view that has
 * an id as a final public field, typed as that view is in the layout. The fields are set once in
 * the constructor from views the subclass finds, so they stay the same for the life of the
 * binding.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AboutRealnameAuthStep2Binding extends ViewDataBinding {
  @NonNull
  public final EditText addressTv;
  @NonNull
  public final TextView areaSelectTv;
  @NonNull
  public final EditText authCodeEt;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText nameEt;
  @NonNull
  public final EditText personJJEt;
  @NonNull
  public final TextView submitTv;

  protected AboutRealnameAuthStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressTv, TextView areaSelectTv, EditText authCodeEt,
      ImageView back8, EditText nameEt, EditText personJJEt, TextView submitTv) {
    // _localFieldCount tells the base class how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaSelectTv = areaSelectTv;
    this.authCodeEt = authCodeEt;
    this.back8 = back8;
    this.nameEt = nameEt;
    this.personJJEt = personJJEt;
    this.submitTv = submitTv;
  }
}
