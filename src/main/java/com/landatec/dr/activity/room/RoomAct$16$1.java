/*
 * Handles the parsed reply of a result submission for the current order. On success it caches the
 * submitted data and type, closes both dialogs and toasts the server message. On error it only
 * toasts the message and leaves the dialogs open.
 */
package com.landatec.dr.activity.room;

import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.util.ToastUtil;

class RoomAct$16$1 implements BaseResponseHandler.Response<BaseStringResponse> {
    final RoomAct$16 callback;

    RoomAct$16$1(RoomAct$16 callback) {
        this.callback = callback;
    }

    @Override
    public void success(BaseStringResponse response) {
        // The cache entry is keyed by the order id from patientData and is written before the
        // dialogs close.
        this.callback.act.setorderResultMapCache(this.callback.act.patientData.getOrderId(), this.callback.data, this.callback.type);
        this.callback.dialog.dismiss();
        this.callback.attachDialog.dismiss();
        ToastUtil.showMsg(response.getMessage());
    }

    @Override
    public void error(BaseStringResponse response) {
        ToastUtil.showMsg(response.getMessage());
    }
}
