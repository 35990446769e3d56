/*
 * Holds final references to eleven views of one layout: an image view, four edit texts, five text
 * views and a RelativeLayout, all set once by a subclass. The field types, not the name suffixes,
 * give each view's class, so descTv and main3Tv are EditText.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActSignSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText descTv;
  @NonNull
  public final EditText main1Et;
  @NonNull
  public final EditText main2Et;
  @NonNull
  public final EditText main3Tv;
  @NonNull
  public final TextView remoteHZTv;
  @NonNull
  public final TextView remoteZXTv;
  @NonNull
  public final RelativeLayout subjectRl;
  @NonNull
  public final TextView subjectSelectTv;
  @NonNull
  public final TextView submitTv;
  @NonNull
  public final TextView xieyiTv;

  /**
   * Parameters follow case-sensitive alphabetical order, so remoteHZTv precedes remoteZXTv and
   * subjectRl precedes subjectSelectTv. A subclass must cast its views in that exact sequence.
   */
  protected ActSignSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, EditText descTv, EditText main1Et, EditText main2Et, EditText main3Tv,
      TextView remoteHZTv, TextView remoteZXTv, RelativeLayout subjectRl, TextView subjectSelectTv,
      TextView submitTv, TextView xieyiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.descTv = descTv;
    this.main1Et = main1Et;
    this.main2Et = main2Et;
    this.main3Tv = main3Tv;
    this.remoteHZTv = remoteHZTv;
    this.remoteZXTv = remoteZXTv;
    this.subjectRl = subjectRl;
    this.subjectSelectTv = subjectSelectTv;
    this.submitTv = submitTv;
    this.xieyiTv = xieyiTv;
  }
}
