/*
 * Abstract binding exposing sixteen views of one layout as non-null public final fields: twelve
 * TextViews, a RelativeLayout, a CircleImageView and two ImageViews. A subclass supplies every
 * view once through the constructor. After that the fields never change, and callers use them
 * directly.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeBottomFragment4Binding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTv;
  @NonNull
  public final RelativeLayout authRl;
  @NonNull
  public final TextView authTv;
  @NonNull
  public final TextView backTv;
  @NonNull
  public final TextView hzTotalTv;
  @NonNull
  public final TextView messageTv;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final ImageView newMsgIv;
  @NonNull
  public final TextView phone;
  @NonNull
  public final CircleImageView photoIv;
  @NonNull
  public final ImageView setIv;
  @NonNull
  public final TextView signTv;
  @NonNull
  public final TextView totalTv;
  @NonNull
  public final TextView walletTv;
  @NonNull
  public final TextView xieyiTv;
  @NonNull
  public final TextView yeTv;

  /**
   * All sixteen parameters are sorted by name, so authRl comes before authTv because uppercase R
   * sorts before T. A subclass that passed views in layout order instead would mix up the
   * TextViews without any compile error.
   */
  protected HomeBottomFragment4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTv, RelativeLayout authRl, TextView authTv, TextView backTv, TextView hzTotalTv,
      TextView messageTv, TextView nameTv, ImageView newMsgIv, TextView phone,
      CircleImageView photoIv, ImageView setIv, TextView signTv, TextView totalTv,
      TextView walletTv, TextView xieyiTv, TextView yeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.authRl = authRl;
    this.authTv = authTv;
    this.backTv = backTv;
    this.hzTotalTv = hzTotalTv;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
    this.newMsgIv = newMsgIv;
    this.phone = phone;
    this.photoIv = photoIv;
    this.setIv = setIv;
    this.signTv = signTv;
    this.totalTv = totalTv;
    this.walletTv = walletTv;
    this.xieyiTv = xieyiTv;
    this.yeTv = yeTv;
  }
}
