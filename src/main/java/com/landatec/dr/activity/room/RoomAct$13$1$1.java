/*
 * Handles a parsed DrugBean search reply for the drug name dialog. A non-empty data list becomes a
 * fresh suggestion adapter on recyclerViewSearch, while a null or empty list hides the
 * suggestions. An error reply only shows its message as a toast.
 */
package com.landatec.dr.activity.room;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class RoomAct$13$1$1 implements BaseResponseHandler.Response<DrugBean> {
    final RoomAct$13$1 callback;

    RoomAct$13$1$1(RoomAct$13$1 callback) {
        this.callback = callback;
    }

    @Override
    public void success(DrugBean response) {
        List<DrugBean.Data> list = response.getData();
        if (list != null && list.size() != 0) {
            this.callback.binding.recyclerViewSearch.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built for every reply and replace the previous
            // suggestions; the cast means the response list must be an ArrayList at runtime.
            RoomAct$13$1$1$1 adapter = new RoomAct$13$1$1$1(this, this.callback.watcher.act.context, R.layout.item_drug, (ArrayList)list);
            this.callback.binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this.callback.watcher.act.context));
            this.callback.binding.recyclerViewSearch.setAdapter(adapter);
        } else {
            this.callback.binding.recyclerViewSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(DrugBean response) {
        ToastUtil.showMsg(response.getMessage());
    }
}
