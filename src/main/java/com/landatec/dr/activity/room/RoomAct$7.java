package com.landatec.dr.activity.room;

import com.google.gson.reflect.TypeToken;
import com.landatec.dr.bean.po.CheckCateBean;

import java.util.List;

/**
 * Subclassing keeps List<CheckCateBean.Child> at runtime so Gson can parse it.
 */
class RoomAct$7 extends TypeToken<List<CheckCateBean.Child>> {
    final RoomAct act;

    RoomAct$7(RoomAct act) {
        this.act = act;
    }
}
