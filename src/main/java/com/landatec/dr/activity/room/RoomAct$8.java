/*
 * Renders each checked-category entry with its project name, falling back to its title, and its
 * creation time. Tapping an entry's delete icon removes that entry from the shared drugDataList
 * and refreshes the prescription list view.
 */
package com.landatec.dr.activity.room;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.databinding.DialogRoomNotCheckBinding;
import com.landatec.dr.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class RoomAct$8 extends BaseRecyclerAdapter<CheckCateBean.Child> {
    final RoomAct roomAct;
    final List drugDataList;
    final DialogRoomNotCheckBinding binding;

    RoomAct$8(RoomAct roomAct, Context context, int layoutId, ArrayList data, List drugDataList, DialogRoomNotCheckBinding binding) {
        super(context, layoutId, data);
        this.roomAct = roomAct;
        this.drugDataList = drugDataList;
        this.binding = binding;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child data, int position) {
        // The project name is shown unless StringUtil.isEmpty reports it empty, in which case the
        // entry's title is used instead.
        holder.setText(R.id.nameTv, StringUtil.isEmpty(data.getProject_name())?data.getTitle():data.getProject_name());

        // Only when roomAct.isJc is set are the delete icon hidden and the date shown; otherwise
        // both keep whatever visibility the view already has.
        if (roomAct.isJc) {
            holder.setVisibility(R.id.delIv, View.INVISIBLE);
            holder.setVisibility(R.id.dateTv, View.VISIBLE);
        }
        holder.setText(R.id.dateTv, data.getCreateTime());
        holder.setClickListener(R.id.delIv, v -> {
            // Removal acts on the list passed in, then refreshes whatever adapter recyclerViewCF
            // holds, so that adapter must be backed by drugDataList for the row to vanish.
            drugDataList.remove(data);
            binding.recyclerViewCF.getAdapter().notifyDataSetChanged();
        });
    }
}
