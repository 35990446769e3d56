/*
 * Handles a parsed CheckCateBean search reply. An empty data list hides the suggestions, while a
 * non-empty one gets a new suggestion adapter and layout manager on recyclerViewSearch. An error
 * reply shows its message as a toast.
 */
package com.landatec.dr.activity.room;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class RoomAct$5$1$1 implements BaseResponseHandler.Response<CheckCateBean> {
    final RoomAct$5$1 callback;

    RoomAct$5$1$1(RoomAct$5$1 callback) {
        this.callback = callback;
    }

    @Override
    public void success(CheckCateBean response) {
        List<CheckCateBean.Child> list = response.getData();
        if (list.size() == 0) {
            this.callback.binding.recyclerViewSearch.setVisibility(View.GONE);
        } else {
            this.callback.binding.recyclerViewSearch.setVisibility(View.VISIBLE);
            // The drug item layout is reused for these rows, and each reply replaces the previous
            // adapter.
            RoomAct$5$1$1$1 adapter = new RoomAct$5$1$1$1(this, this.callback.watcher.act.context, R.layout.item_drug, (ArrayList)list);
            this.callback.binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this.callback.watcher.act.context));
            this.callback.binding.recyclerViewSearch.setAdapter(adapter);
        }
    }

    @Override
    public void error(CheckCateBean response) {
        ToastUtil.showMsg(response.getMessage());
    }
}
