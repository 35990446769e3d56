/*
 * Adapter for the list of chosen check items in the DialogRoomNotJyBinding dialog. Each row shows
 * the project name, or the title when the project name is empty, and a creation date. The delete
 * icon removes the item from drugDataList and refreshes the adapter held by recyclerViewCF.
 */
package com.landatec.dr.activity.room;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.databinding.DialogRoomNotJyBinding;
import com.landatec.dr.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

class RoomAct$4 extends BaseRecyclerAdapter<CheckCateBean.Child> {
    final RoomAct act;
    final List drugDataList;
    final DialogRoomNotJyBinding binding;

    RoomAct$4(RoomAct act, Context context, int layoutId, ArrayList list, List drugDataList, DialogRoomNotJyBinding binding) {
        super(context, layoutId, list);
        this.act = act;
        this.drugDataList = drugDataList;
        this.binding = binding;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child data, int position) {
        // Example: an empty project name with the title "X" shows "X".
        holder.setText(R.id.nameTv, StringUtil.isEmpty(data.getProject_name()) ? data.getTitle() : data.getProject_name());
        // When isJy is set, delete is made invisible and the date is made visible.
        if (this.act.isJy) {
            holder.setVisibility(R.id.delIv, View.INVISIBLE);
            holder.setVisibility(R.id.dateTv, View.VISIBLE);
        }

        // The date text is always set, but within this method the field is made visible only in
        // the isJy branch.
        holder.setText(R.id.dateTv, data.getCreateTime());
        // As in the drug list, removal notifies the adapter of recyclerViewCF, so the row goes
        // away only if that adapter reads drugDataList.
        holder.setClickListener(R.id.delIv, (view) -> {
            this.drugDataList.remove(data);
            this.binding.recyclerViewCF.getAdapter().notifyDataSetChanged();
        });
    }
}
