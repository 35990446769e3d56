/*
 * Network callback for a request that carries a data string and a type string for the current
 * order. It keeps the data, the type and two dialogs so that RoomAct$16$1 can cache the result and
 * close them on success. A transport failure toasts a network error and leaves both dialogs open.
 */
package com.landatec.dr.activity.room;

import android.app.Dialog;

import com.landatec.dr.R;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.util.ToastUtil;

import okhttp3.Call;

class RoomAct$16 extends CallBackUtil.CallBackString {
    final RoomAct act;
    final String data;
    final String type;
    final Dialog dialog;
    final Dialog attachDialog;

    RoomAct$16(RoomAct act, String data, String type, Dialog dialog, Dialog attachDialog) {
        this.act = act;
        this.data = data;
        this.type = type;
        this.dialog = dialog;
        this.attachDialog = attachDialog;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        ToastUtil.showMsg(this.act, R.string.internetWrong);
    }

    @Override
    public void onResponse(String str) {
        BaseResponseHandler.strRespSuccess(str, new RoomAct$16$1(this));
    }
}
