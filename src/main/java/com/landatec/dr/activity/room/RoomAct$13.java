/*
 * Watches the drug name input and runs a keyword search on each edit. afterTextChanged skips text
 * that is empty or that equals the name of the suggestion stored in the field's tag. Any other
 * text is posted to the drug list URL with the common params and a token. The reply then flows
 * through RoomAct$13$1 and RoomAct$13$1$1 into the suggestion list.
 */
package com.landatec.dr.activity.room;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogRoomNoCfBinding;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RoomAct$13 implements TextWatcher {
    final RoomAct act;
    final DialogRoomNoCfBinding binding;

    RoomAct$13(RoomAct act, DialogRoomNoCfBinding binding) {
        this.act = act;
        this.binding = binding;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hides the suggestions when a deletion empties the field, e.g. clearing "ab" gives start
        // 0 and before 2, so 2 > 0 holds.
        if (s.length() == 0 && before > start) {
            this.binding.recyclerViewSearch.setVisibility(View.GONE);
        }

    }

    public void afterTextChanged(Editable s) {
        Object tag = this.binding.drugNameEt.getTag();
        // the text was set from a picked suggestion, no new search needed
        if (tag != null && ((DrugBean.Data)tag).getName().equals(s.toString())) {
            return;
        }

        // An empty field sends no request; hiding the list in that case is left to onTextChanged.
        if (s.length() == 0) {
            return;
        }

        this.getDrugsList(this.binding, s.toString());
    }

    private void getDrugsList(DialogRoomNoCfBinding binding, String str) {
        String url = URLConstant.consultantGetDrugsList;
        Map<String, String> params = new HashMap();
        params.put("keyword", str);
        params.putAll(CommonUtils.getCommonParams());
        // The token is derived from the map that already holds the keyword and the common params,
        // so it has to be added after them.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new RoomAct$13$1(this, binding));
    }
}
