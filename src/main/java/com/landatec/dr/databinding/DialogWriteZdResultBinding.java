/*
 * Holds final references to twenty-three parts of one layout: thirteen TextViews, two EditTexts,
 * six LinearLayouts, a FrameLayout and the binding of an included layout. The subclass passes them
 * all in. The constructor also registers the included binding as contained, so that it is tied to
 * this one.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWriteZdResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;
  @NonNull
  public final TextView bsTv;
  @NonNull
  public final TextView descTv;
  /**
   * This is a nested binding, not a view; its own fields reach the views of the included layout.
   */
  @NonNull
  public final IncludeImgs5Binding include;
  @NonNull
  public final LinearLayout jwsLL;
  @NonNull
  public final TextView jwsTv;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final LinearLayout orgDoctorLL;
  @NonNull
  public final TextView orgDoctorTv;
  @NonNull
  public final EditText procAdviceEt;
  @NonNull
  public final TextView procAdviceTv;
  @NonNull
  public final LinearLayout selectOrgLL;
  @NonNull
  public final TextView selectOrgTv;
  @NonNull
  public final TextView sexTv;
  @NonNull
  public final FrameLayout submitFl;
  @NonNull
  public final LinearLayout tgjcLL;
  @NonNull
  public final LinearLayout tgjcLLContainer;
  @NonNull
  public final TextView typeTv;
  @NonNull
  public final LinearLayout xbsLL;
  @NonNull
  public final EditText zdResultEt;
  @NonNull
  public final TextView zdjgTv;
  @NonNull
  public final TextView zdlxTv;
  @NonNull
  public final TextView zsTv;

  protected DialogWriteZdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv, TextView bsTv, TextView descTv, IncludeImgs5Binding include,
      LinearLayout jwsLL, TextView jwsTv, TextView nameTv, LinearLayout orgDoctorLL,
      TextView orgDoctorTv, EditText procAdviceEt, TextView procAdviceTv, LinearLayout selectOrgLL,
      TextView selectOrgTv, TextView sexTv, FrameLayout submitFl, LinearLayout tgjcLL,
      LinearLayout tgjcLLContainer, TextView typeTv, LinearLayout xbsLL, EditText zdResultEt,
      TextView zdjgTv, TextView zdlxTv, TextView zsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.bsTv = bsTv;
    this.descTv = descTv;
    // include must be assigned before the next line, because setContainedBinding reads
    // this.include and would otherwise get null.
    this.include = include;
    // Makes this binding the include's container, so a rebind requested by the include is routed
    // through this binding instead of being scheduled separately.
    setContainedBinding(this.include);
    this.jwsLL = jwsLL;
    this.jwsTv = jwsTv;
    this.nameTv = nameTv;
    this.orgDoctorLL = orgDoctorLL;
    this.orgDoctorTv = orgDoctorTv;
    this.procAdviceEt = procAdviceEt;
    this.procAdviceTv = procAdviceTv;
    this.selectOrgLL = selectOrgLL;
    this.selectOrgTv = selectOrgTv;
    this.sexTv = sexTv;
    this.submitFl = submitFl;
    this.tgjcLL = tgjcLL;
    this.tgjcLLContainer = tgjcLLContainer;
    this.typeTv = typeTv;
    this.xbsLL = xbsLL;
    this.zdResultEt = zdResultEt;
    this.zdjgTv = zdjgTv;
    this.zdlxTv = zdlxTv;
    this.zsTv = zsTv;
  }
}
