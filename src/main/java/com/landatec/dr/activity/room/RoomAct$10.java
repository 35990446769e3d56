/*
 * Gson type token that captures the generic type List<DrugBean.Data>, so Gson can read a JSON
 * array as drug entries.
 */
package com.landatec.dr.activity.room;

import com.google.gson.reflect.TypeToken;
import com.landatec.dr.bean.po.DrugBean;

import java.util.List;

class RoomAct$10 extends TypeToken<List<DrugBean.Data>> {
    final RoomAct act;

    RoomAct$10(RoomAct act) {
        this.act = act;
    }
}
