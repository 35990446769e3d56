/*
 * Watches the input of the check dialog and searches check categories as the user types.
 * afterTextChanged returns early when the text is empty or equals the title of the suggestion
 * stored in the field's tag. Otherwise getCheckCateList posts the keyword, the common params and a
 * token to the inspection category URL. RoomAct$5$1 and then RoomAct$5$1$1 put the reply into the
 * suggestion list.
 */
package com.landatec.dr.activity.room;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogRoomNotJyBinding;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class RoomAct$5 implements TextWatcher {
    final RoomAct act;
    final DialogRoomNotJyBinding binding;

    RoomAct$5(RoomAct act, DialogRoomNotJyBinding binding) {
        this.act = act;
        this.binding = binding;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A deletion that empties the field hides the suggestions, e.g. deleting the one character
        // of "a" gives start 0 and before 1.
        if (s.length() == 0 && before > start) {
            this.binding.recyclerViewSearch.setVisibility(View.GONE);
        }

    }

    public void afterTextChanged(Editable s) {
        Object tag = this.binding.drugNameEt.getTag();
        // the text was set from a picked suggestion, no new search needed
        if (tag != null) {
            // The tag from an earlier pick stays set, so edits that move away from its title still
            // search.
            CheckCateBean.Child child = (CheckCateBean.Child)tag;
            if (child.getTitle().equals(s.toString())) {
                return;
            }
        }

        if (s.length() == 0) {
            return;
        }

        this.getCheckCateList(this.binding, s.toString());
    }

    private void getCheckCateList(DialogRoomNotJyBinding binding, String str) {
        String url = URLConstant.inspectionCateList;
        Map<String, String> params = new HashMap();
        params.put("keyword", str);
        params.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map that already holds the keyword and the common params,
        // so it is added last.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new RoomAct$5$1(this, binding));
    }
}
