/*
 * Network callback for the drug keyword search. A transport failure toasts a network error string.
 * A reply body is passed, with the DrugBean class, to BaseResponseHandler.flexResponseSuccess
 * together with a RoomAct$13$1$1 handler that updates the suggestion list.
 */
package com.landatec.dr.activity.room;

import com.landatec.dr.R;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.databinding.DialogRoomNoCfBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.util.ToastUtil;

import okhttp3.Call;

class RoomAct$13$1 extends CallBackUtil.CallBackString {
    final RoomAct$13 watcher;
    final DialogRoomNoCfBinding binding;

    RoomAct$13$1(RoomAct$13 watcher, DialogRoomNoCfBinding binding) {
        this.watcher = watcher;
        this.binding = binding;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        ToastUtil.showMsg(this.watcher.act, R.string.internetWrong);
    }

    @Override
    public void onResponse(String str) {
        BaseResponseHandler.flexResponseSuccess(str, DrugBean.class, new RoomAct$13$1$1(this));
    }
}
