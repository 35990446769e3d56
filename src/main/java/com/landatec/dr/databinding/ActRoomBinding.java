/*
 * Declares seventeen view references: two TXCloudVideoView video views, two LinearLayouts, two
 * RecyclerViews, five image views and six text views. The constructor sets each one once, and
 * callers read the public final fields directly. The implementing class passes them in by casting
 * slots of the mapped view array into this parameter order.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;
  @NonNull
  public final ImageView closeIv;
  @NonNull
  public final LinearLayout contentLL;
  @NonNull
  public final RecyclerView contentRv;
  /**
   * Same type as remoteVideoView, so passing the two in the wrong order compiles without error.
   */
  @NonNull
  public final TXCloudVideoView localVideoView;
  @NonNull
  public final TextView openCFTv;
  @NonNull
  public final TextView openJCTv;
  @NonNull
  public final TextView openJYTv;
  @NonNull
  public final ImageView queueIv;
  /**
   * TXCloudVideoView, imported from the com.tencent.rtmp.ui package.
   */
  @NonNull
  public final TXCloudVideoView remoteVideoView;
  @NonNull
  public final LinearLayout smartLL;
  /**
   * smartRv and contentRv are both RecyclerView, and smartLL and contentLL are both LinearLayout,
   * so only the argument order keeps each pair apart.
   */
  @NonNull
  public final RecyclerView smartRv;
  @NonNull
  public final TextView timerTv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final ImageView toBigIv;
  @NonNull
  public final ImageView toSmallIv;
  @NonNull
  public final TextView writeResultTv;

  /**
   * Parameters are in alphabetical field order. Subclasses must follow it exactly, because several
   * parameters share a type and a misordered call still compiles.
   */
  protected ActRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView closeIv, LinearLayout contentLL, RecyclerView contentRv,
      TXCloudVideoView localVideoView, TextView openCFTv, TextView openJCTv, TextView openJYTv,
      ImageView queueIv, TXCloudVideoView remoteVideoView, LinearLayout smartLL,
      RecyclerView smartRv, TextView timerTv, TextView titleTv, ImageView toBigIv,
      ImageView toSmallIv, TextView writeResultTv) {
    // A local field count of zero means there are no observable fields for the base class to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.closeIv = closeIv;
    this.contentLL = contentLL;
    this.contentRv = contentRv;
    this.localVideoView = localVideoView;
    this.openCFTv = openCFTv;
    this.openJCTv = openJCTv;
    this.openJYTv = openJYTv;
    this.queueIv = queueIv;
    this.remoteVideoView = remoteVideoView;
    this.smartLL = smartLL;
    this.smartRv = smartRv;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
    this.toBigIv = toBigIv;
    this.toSmallIv = toSmallIv;
    this.writeResultTv = writeResultTv;
  }
}
