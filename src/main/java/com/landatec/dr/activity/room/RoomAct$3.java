/*
 * Gson type token that keeps the generic element type CheckCateBean.Child for parsing a list with
 * Gson.
 */
package com.landatec.dr.activity.room;

import com.google.gson.reflect.TypeToken;
import com.landatec.dr.bean.po.CheckCateBean;

import java.util.List;

class RoomAct$3 extends TypeToken<List<CheckCateBean.Child>> {
    final RoomAct act;

    RoomAct$3(RoomAct act) {
        this.act = act;
    }
}
