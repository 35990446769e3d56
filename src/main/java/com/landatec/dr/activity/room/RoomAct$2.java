/*
 * Gson type token for List<CheckCateBean.Child>, so a JSON array can be read as check category
 * children.
 */
package com.landatec.dr.activity.room;

import com.google.gson.reflect.TypeToken;
import com.landatec.dr.bean.po.CheckCateBean;

import java.util.List;

class RoomAct$2 extends TypeToken<List<CheckCateBean.Child>> {
    final RoomAct act;

    RoomAct$2(RoomAct act) {
        this.act = act;
    }
}
