/*
 * Network callback for the check category keyword search. A transport failure toasts a network
 * error string. A reply body is passed, with the CheckCateBean class, to flexResponseSuccess
 * together with a RoomAct$5$1$1 handler that updates the suggestion list.
 */
package com.landatec.dr.activity.room;

import com.landatec.dr.R;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.databinding.DialogRoomNotJyBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.util.ToastUtil;

import okhttp3.Call;

class RoomAct$5$1 extends CallBackUtil.CallBackString {
    final RoomAct$5 watcher;
    final DialogRoomNotJyBinding binding;

    RoomAct$5$1(RoomAct$5 watcher, DialogRoomNotJyBinding binding) {
        this.watcher = watcher;
        this.binding = binding;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        ToastUtil.showMsg(this.watcher.act, R.string.internetWrong);
    }

    @Override
    public void onResponse(String str) {
        BaseResponseHandler.flexResponseSuccess(str, CheckCateBean.class, new RoomAct$5$1$1(this));
    }
}
