/*
 * Gives typed access to the views of a record-editing screen: name, sex, age and description text
 * views, a circular image, several section LinearLayouts, three FrameLayout/ImageView pairs, two
 * EditTexts for results and advice, and a save button. One field is not a view but the binding of
 * an included layout. The constructor assigns every field and links that included binding to this
 * one, so its rebinds flow through this parent.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActHzEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageTv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final TextView bsTv;
  @NonNull
  public final TextView descTv;
  @NonNull
  public final CircleImageView imgCv;
  /**
   * The binding of the included layout, not a View. Its views are reached through this object's
   * own fields.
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
  public final FrameLayout openProc1FL;
  @NonNull
  public final ImageView openProc1Iv;
  @NonNull
  public final FrameLayout openProc2FL;
  @NonNull
  public final ImageView openProc2Iv;
  @NonNull
  public final FrameLayout openProc3FL;
  @NonNull
  public final ImageView openProc3Iv;
  @NonNull
  public final EditText procAdviceEt;
  @NonNull
  public final TextView procAdviceTv;
  @NonNull
  public final TextView saveResultTv;
  @NonNull
  public final TextView sexTv;
  @NonNull
  public final LinearLayout tgjcLL;
  @NonNull
  public final LinearLayout tgjcLLContainer;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final LinearLayout xbsLL;
  @NonNull
  public final EditText zdResultEt;
  @NonNull
  public final TextView zdjgTv;
  @NonNull
  public final TextView zsTv;

  /**
   * Parameters are in alphabetical order. The subclass must pass each view in the matching
   * position, since most parameters share a type and a swap would not fail to compile.
   */
  protected ActHzEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageTv, ImageView back8, TextView bsTv, TextView descTv, CircleImageView imgCv,
      IncludeImgs5Binding include, LinearLayout jwsLL, TextView jwsTv, TextView nameTv,
      FrameLayout openProc1FL, ImageView openProc1Iv, FrameLayout openProc2FL,
      ImageView openProc2Iv, FrameLayout openProc3FL, ImageView openProc3Iv, EditText procAdviceEt,
      TextView procAdviceTv, TextView saveResultTv, TextView sexTv, LinearLayout tgjcLL,
      LinearLayout tgjcLLContainer, TextView titleTv, LinearLayout xbsLL, EditText zdResultEt,
      TextView zdjgTv, TextView zsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTv = ageTv;
    this.back8 = back8;
    this.bsTv = bsTv;
    this.descTv = descTv;
    this.imgCv = imgCv;
    this.include = include;
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this parent rather than scheduling on their own.
    setContainedBinding(this.include);
    this.jwsLL = jwsLL;
    this.jwsTv = jwsTv;
    this.nameTv = nameTv;
    this.openProc1FL = openProc1FL;
    this.openProc1Iv = openProc1Iv;
    this.openProc2FL = openProc2FL;
    this.openProc2Iv = openProc2Iv;
    this.openProc3FL = openProc3FL;
    this.openProc3Iv = openProc3Iv;
    this.procAdviceEt = procAdviceEt;
    this.procAdviceTv = procAdviceTv;
    this.saveResultTv = saveResultTv;
    this.sexTv = sexTv;
    this.tgjcLL = tgjcLL;
    // tgjcLL and tgjcLLContainer are separate views with separate slots in the subclass.
    this.tgjcLLContainer = tgjcLLContainer;
    this.titleTv = titleTv;
    this.xbsLL = xbsLL;
    this.zdResultEt = zdResultEt;
    this.zdjgTv = zdjgTv;
    this.zsTv = zsTv;
  }
}
