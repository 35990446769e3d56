/*
 * Recycler adapter for the list of chosen drug entries in the DialogRoomNoCfBinding dialog. Each
 * row shows the drug's name, its total amount, day count, amount per dose and remark. The delete
 * icon removes the entry from drugDataList, the list handed in by the act, and then refreshes
 * whatever adapter recyclerViewCF holds.
 */
package com.landatec.dr.activity.room;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.databinding.DialogRoomNoCfBinding;

import java.util.ArrayList;
import java.util.List;

class RoomAct$12 extends BaseRecyclerAdapter<DrugBean.Data> {
    final RoomAct act;
    final List drugDataList;
    final DialogRoomNoCfBinding binding;

    RoomAct$12(RoomAct act, Context context, int layoutId, ArrayList list, List drugDataList, DialogRoomNoCfBinding binding) {
        super(context, layoutId, list);
        this.act = act;
        this.drugDataList = drugDataList;
        this.binding = binding;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, DrugBean.Data data, int position) {
        holder.setText(R.id.nameTv, data.getName());
        // When isCf is set, the delete icon is made invisible but keeps its space, so the row
        // layout does not shift.
        if (this.act.isCf) {
            holder.setVisibility(R.id.delIv, View.INVISIBLE);
        }

        // Removal edits drugDataList and then notifies the adapter of recyclerViewCF, so the row
        // disappears only if that adapter reads from the same list.
        holder.setClickListener(R.id.delIv, (view) -> {
            this.drugDataList.remove(data);
            this.binding.recyclerViewCF.getAdapter().notifyDataSetChanged();
        });
        holder.setText(R.id.categoryTv, "");
        // The total and the minimum unit are joined after a fixed prefix with no separator, e.g.
        // total 10 and unit "box" give prefix + "10box"; the per-dose text on count2Tv is built
        // the same way.
        holder.setText(R.id.countTv, "共" + data.getTotal_num() + data.getMinimum_unit());
        holder.setText(R.id.count1Tv, data.getDay_num());
        holder.setText(R.id.count2Tv, "每次" + data.getEvery_num() + data.getMinimum_unit());
        holder.setText(R.id.count3Tv, data.getRemark());
    }
}
