/*
 * Declares ten view references: a FrameLayout, an EditText, a CircleImageView, an ImageView, two
 * RecyclerViews and four text views. The constructor assigns each once, and callers use them
 * directly.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActRoomNotCheckBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addDrugFL;
  @NonNull
  public final TextView ageTv;
  @NonNull
  public final ImageView back8;
  @NonNull
  public final EditText drugNameEt;
  /**
   * CircleImageView from the de.hdodenhof.circleimageview library, kept apart from the plain
   * ImageView back8.
   */
  @NonNull
  public final CircleImageView imgCv;
  @NonNull
  public final TextView nameTv;
  /**
   * recyclerViewCF and recyclerViewSearch share a type, so only the constructor order decides
   * which view each one holds.
   */
  @NonNull
  public final RecyclerView recyclerViewCF;
  @NonNull
  public final RecyclerView recyclerViewSearch;
  @NonNull
  public final TextView sexTv;
  @NonNull
  public final TextView submitTv;

  /**
   * Subclasses must pass the views in this alphabetical order. The four text views and the two
   * RecyclerViews can be swapped among themselves without a compile error.
   */
  protected ActRoomNotCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addDrugFL, TextView ageTv, ImageView back8, EditText drugNameEt,
      CircleImageView imgCv, TextView nameTv, RecyclerView recyclerViewCF,
      RecyclerView recyclerViewSearch, TextView sexTv, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDrugFL = addDrugFL;
    this.ageTv = ageTv;
    this.back8 = back8;
    this.drugNameEt = drugNameEt;
    this.imgCv = imgCv;
    this.nameTv = nameTv;
    this.recyclerViewCF = recyclerViewCF;
    this.recyclerViewSearch = recyclerViewSearch;
    this.sexTv = sexTv;
    this.submitTv = submitTv;
  }
}
