/*
 * Adapter for the check category suggestions under the input of the check dialog. Each row shows
 * an item's title and reaches the dialog binding through the handler that built it.
 */
package com.landatec.dr.activity.room;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.databinding.DialogRoomNotJyBinding;

import java.util.ArrayList;

class RoomAct$5$1$1$1 extends BaseRecyclerAdapter<CheckCateBean.Child> {
    final RoomAct$5$1$1 handler;

    RoomAct$5$1$1$1(RoomAct$5$1$1 handler, Context context, int layoutId, ArrayList list) {
        super(context, layoutId, list);
        this.handler = handler;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child data, int position) {
        holder.setText(R.id.drugNameTv, data.getTitle());
        DialogRoomNotJyBinding binding = this.handler.callback.binding;
        // picking a suggestion fills the input and hides the list
        holder.setClickListener(R.id.root_ll, (view) -> {
            // Setting the tag before the text lets RoomAct$5.afterTextChanged, which setText
            // triggers, match the title against the tag and skip a repeat search.
            binding.drugNameEt.setTag(data);
            binding.drugNameEt.setText(data.getTitle());
            binding.recyclerViewSearch.setVisibility(View.GONE);
        });
    }
}
