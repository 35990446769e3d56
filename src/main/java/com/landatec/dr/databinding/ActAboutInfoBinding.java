/*
 * Exposes ten views of one layout as final, non-null public fields, so screen code can reach them
 * without looking each one up by id. The protected constructor sets each field once, and
 * ActAboutInfoBindingImpl calls it after locating every view. The root view and the binding
 * component stay with the ViewDataBinding base.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActAboutInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back8;
  @NonNull
  public final RelativeLayout clearCacheRl;
  @NonNull
  public final TextView clearTv;
  @NonNull
  public final View dot;
  @NonNull
  public final TextView newVerTv;
  @NonNull
  public final TextView phoneTv;
  @NonNull
  public final RelativeLayout verUpdRl;
  @NonNull
  public final RelativeLayout versionDescRl;
  @NonNull
  public final TextView versionTv;
  @NonNull
  public final TextView writtenOff;

  /**
   * Arguments follow the field order, not the slot numbers the subclass uses, so each view must be
   * passed in its matching position.
   */
  protected ActAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back8, RelativeLayout clearCacheRl, TextView clearTv, View dot, TextView newVerTv,
      TextView phoneTv, RelativeLayout verUpdRl, RelativeLayout versionDescRl, TextView versionTv,
      TextView writtenOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back8 = back8;
    this.clearCacheRl = clearCacheRl;
    this.clearTv = clearTv;
    this.dot = dot;
    this.newVerTv = newVerTv;
    this.phoneTv = phoneTv;
    this.verUpdRl = verUpdRl;
    this.versionDescRl = versionDescRl;
    this.versionTv = versionTv;
    this.writtenOff = writtenOff;
  }
}
