/*
 * Adapter for the drug search suggestions shown under the drug name input. Each row shows a drug
 * name and reaches the dialog binding through the response handler that created it.
 */
package com.landatec.dr.activity.room;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.databinding.DialogRoomNoCfBinding;

import java.util.ArrayList;

class RoomAct$13$1$1$1 extends BaseRecyclerAdapter<DrugBean.Data> {
    final RoomAct$13$1$1 handler;

    RoomAct$13$1$1$1(RoomAct$13$1$1 handler, Context context, int layoutId, ArrayList list) {
        super(context, layoutId, list);
        this.handler = handler;
    }

    @Override
    public void bind(BaseRecyclerViewHolder holder, DrugBean.Data data, int position) {
        holder.setText(R.id.drugNameTv, data.getName());
        DialogRoomNoCfBinding binding = this.handler.callback.binding;
        // picking a suggestion fills the input and hides the list
        holder.setClickListener(R.id.root_ll, (view) -> {
            // The tag is set before the text so that RoomAct$13.afterTextChanged, fired by
            // setText, finds a tag whose name equals the new text and skips another search.
            binding.drugNameEt.setTag(data);
            binding.drugNameEt.setText(data.getName());
            binding.recyclerViewSearch.setVisibility(View.GONE);
        });
    }
}
