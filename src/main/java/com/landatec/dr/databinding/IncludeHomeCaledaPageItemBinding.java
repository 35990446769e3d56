/*
 * Abstract binding for a layout of seven numbered groups, each made of a LinearLayout llN with
 * TextViews weekNTv, dayNTv and dotNTv, for N from 1 to 7. All 28 views are exposed as non-null
 * public final fields. A subclass sets them once through the constructor, and nothing else assigns
 * them.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeHomeCaledaPageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView day1Tv;
  @NonNull
  public final TextView day2Tv;
  @NonNull
  public final TextView day3Tv;
  @NonNull
  public final TextView day4Tv;
  @NonNull
  public final TextView day5Tv;
  @NonNull
  public final TextView day6Tv;
  @NonNull
  public final TextView day7Tv;
  @NonNull
  public final TextView dot1Tv;
  @NonNull
  public final TextView dot2Tv;
  @NonNull
  public final TextView dot3Tv;
  @NonNull
  public final TextView dot4Tv;
  @NonNull
  public final TextView dot5Tv;
  @NonNull
  public final TextView dot6Tv;
  @NonNull
  public final TextView dot7Tv;
  /**
   * Fields are sorted by name, so the LinearLayouts ll1 to ll7 fall between the dot and week
   * TextViews rather than next to the TextViews that share their number.
   */
  @NonNull
  public final LinearLayout ll1;
  @NonNull
  public final LinearLayout ll2;
  @NonNull
  public final LinearLayout ll3;
  @NonNull
  public final LinearLayout ll4;
  @NonNull
  public final LinearLayout ll5;
  @NonNull
  public final LinearLayout ll6;
  @NonNull
  public final LinearLayout ll7;
  @NonNull
  public final TextView week1Tv;
  @NonNull
  public final TextView week2Tv;
  @NonNull
  public final TextView week3Tv;
  @NonNull
  public final TextView week4Tv;
  @NonNull
  public final TextView week5Tv;
  @NonNull
  public final TextView week6Tv;
  @NonNull
  public final TextView week7Tv;

  /**
   * The 28 parameters come in four runs of seven: day, dot, ll, then week, each numbered 1 to 7. A
   * subclass must supply them in exactly this order. TextViews passed in the wrong run would
   * compile yet bind the wrong view.
   */
  protected IncludeHomeCaledaPageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView day1Tv, TextView day2Tv, TextView day3Tv, TextView day4Tv,
      TextView day5Tv, TextView day6Tv, TextView day7Tv, TextView dot1Tv, TextView dot2Tv,
      TextView dot3Tv, TextView dot4Tv, TextView dot5Tv, TextView dot6Tv, TextView dot7Tv,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5,
      LinearLayout ll6, LinearLayout ll7, TextView week1Tv, TextView week2Tv, TextView week3Tv,
      TextView week4Tv, TextView week5Tv, TextView week6Tv, TextView week7Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day1Tv = day1Tv;
    this.day2Tv = day2Tv;
    this.day3Tv = day3Tv;
    this.day4Tv = day4Tv;
    this.day5Tv = day5Tv;
    this.day6Tv = day6Tv;
    this.day7Tv = day7Tv;
    this.dot1Tv = dot1Tv;
    this.dot2Tv = dot2Tv;
    this.dot3Tv = dot3Tv;
    this.dot4Tv = dot4Tv;
    this.dot5Tv = dot5Tv;
    this.dot6Tv = dot6Tv;
    this.dot7Tv = dot7Tv;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.week1Tv = week1Tv;
    this.week2Tv = week2Tv;
    this.week3Tv = week3Tv;
    this.week4Tv = week4Tv;
    this.week5Tv = week5Tv;
    this.week6Tv = week6Tv;
    this.week7Tv = week7Tv;
  }
}
