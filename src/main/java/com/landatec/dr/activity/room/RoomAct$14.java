/*
 * Adapter for the order list shown in a dialog of the room screen. Each row shows an order's name
 * and its start-end time, styled by status flags on the order. From a row the user can start a
 * call or open a bottom dialog with the user's info for that order. Call state lives in
 * RoomAct.rowData: this adapter reads it to highlight the calling row and writes it when a call
 * starts.
 */
package com.landatec.dr.activity.room;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.OrderList;
import com.landatec.dr.databinding.DialogRoomHzInfoBinding;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;

class RoomAct$14 extends BaseRecyclerAdapter<OrderList.Data> {
    final RoomAct act;
    /**
     * The dialog that holds this list; it is dismissed before a call starts.
     */
    final Dialog dialog;

    RoomAct$14(RoomAct act, Context context, int layoutId, ArrayList list, Dialog dialog) {
        super(context, layoutId, list);
        this.act = act;
        this.dialog = dialog;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, OrderList.Data data, int position) {
        holder.setText(R.id.nameTv, data.getName());
        holder.setText(R.id.dateTv, data.getStarttime() + "-" + data.getEndtime());
        // Defaults are applied first: the dot is invisible, the name and the date are dark, and the
        // call icon shows instead of the call text.
        holder.setVisibility(R.id.dot, View.INVISIBLE);
        holder.setTextColor(R.id.nameTv, Color.parseColor("#1A1A1A"));
        holder.setTextColor(R.id.dateTv, Color.parseColor("#1A1A1A"));
        holder.setVisibility(R.id.callIv, View.VISIBLE);
        holder.setVisibility(R.id.callTv, View.GONE);
        // The no-result flag greys the name and date and puts the "not" icon on the dot; the
        // checks run in order, so a later flag overrides earlier styling.
        if (data.getOtherstatus_noteresut_none() == 1) {
            holder.setVisibility(R.id.dot, View.VISIBLE);
            holder.setBackground(R.id.dot, R.mipmap.icon_not);
            holder.setTextColor(R.id.nameTv, Color.parseColor("#ffb4b4b4"));
            holder.setTextColor(R.id.dateTv, Color.parseColor("#ffb4b4b4"));
        }

        // The overtime flag wins the dot icon and restores the dark date colour, but leaves the
        // name's colour as it is, e.g. with both flags at 1 the row shows the overtime icon, a
        // grey name and a dark date.
        if (data.getOtherstatus_overtime() == 1) {
            holder.setVisibility(R.id.dot, View.VISIBLE);
            holder.setBackground(R.id.dot, R.mipmap.icon_overtime);
            holder.setTextColor(R.id.dateTv, Color.parseColor("#1A1A1A"));
        }

        // highlight the row of the patient currently in a call
        if (this.act.rowData != null && this.act.rowData.isCalling() && this.act.rowData.getIndex() == position) {
            // This highlight is applied last, so it overrides the colours set by both flags.
            holder.setTextColor(R.id.nameTv, Color.parseColor("#03A1AC"));
            holder.setTextColor(R.id.dateTv, Color.parseColor("#03A1AC"));
            // The call text replaces the call icon.
            holder.setVisibility(R.id.callIv, View.GONE);
            holder.setVisibility(R.id.callTv, View.VISIBLE);
        }

        holder.setClickListener(R.id.callIv, (v) -> {
            // Only one call is allowed at a time: any non-null rowData blocks a new call,
            // whichever row it belongs to.
            if (this.act.rowData != null) {
                ToastUtil.showMsg("已在通话中");
            } else {
                this.dialog.dismiss();
                // rowData and its index are set before call() so that later binds can match the
                // calling row by position; the index is the adapter position at bind time.
                this.act.rowData = data;
                this.act.rowData.setIndex(position);
                this.act.call(this.act.rowData.getOrderid());
            }
        });
        holder.setClickListener(R.id.nameTv, (v) -> {
            // A tap on the name or on the date opens the same bottom info dialog for this order;
            // loadUserInfo fills its binding, with null as the third argument.
            SimpleDialogUtil.showGravityBottomDialog(this.act, R.layout.dialog_room_hz_info, (dialogViewBinding) -> {
                DialogRoomHzInfoBinding binding = (DialogRoomHzInfoBinding)dialogViewBinding;
                // The created dialog is read back from the root view's tag so that the close icon
                // and the outside touch can dismiss it.
                Dialog dialog = (Dialog)binding.getRoot().getTag();
                dialog.setCanceledOnTouchOutside(true);
                binding.closeIv.setOnClickListener((v1) -> {
                    dialog.dismiss();
                });
                binding.closeIv.setOnClickListener((vx) -> {
                    dialog.dismiss();
                });
                this.act.loadUserInfo(data.getOrderid(), binding, null);
            });
        });
        holder.setClickListener(R.id.dateTv, (v) -> {
            SimpleDialogUtil.showGravityBottomDialog(this.act, R.layout.dialog_room_hz_info, (dialogViewBinding) -> {
                DialogRoomHzInfoBinding binding = (DialogRoomHzInfoBinding)dialogViewBinding;
                Dialog dialog = (Dialog)binding.getRoot().getTag();
                dialog.setCanceledOnTouchOutside(true);
                binding.closeIv.setOnClickListener((v1) -> {
                    dialog.dismiss();
                });
                binding.closeIv.setOnClickListener((vx) -> {
                    dialog.dismiss();
                });
                this.act.loadUserInfo(data.getOrderid(), binding, null);
            });
        });
    }
}
