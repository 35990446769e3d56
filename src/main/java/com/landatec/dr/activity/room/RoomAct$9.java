/*
 * Drives a search-as-you-type suggestion list for the drug name field of the dialog binding. Each
 * edit that leaves non-empty text posts the keyword to the check-category endpoint. A successful
 * reply that still matches the field fills recyclerViewSearch with titles. Tapping a suggestion
 * writes it back into the field and hides the list. The field's tag holds the picked entry, so the
 * echo from setText does not start another search. Clearing the field by deletion hides the list.
 */
package com.landatec.dr.activity.room;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogRoomNotCheckBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

class RoomAct$9 implements TextWatcher {
    final RoomAct roomAct;
    final DialogRoomNotCheckBinding binding;

    RoomAct$9(RoomAct roomAct, DialogRoomNotCheckBinding binding) {
        this.roomAct = roomAct;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The list is hidden only when the field became empty and before exceeds start. Deleting
        // the last remaining character, with start 0 and before 1, satisfies this.
        if (s.length() == 0) {
            if (before > start) {
                binding.recyclerViewSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The tag is set only by a suggestion tap in this class and is cast to
        // CheckCateBean.Child, so it must never hold any other type.
        Object tag = binding.drugNameEt.getTag();
        // text was filled in from a picked suggestion, no new search needed
        if(tag!=null && ((CheckCateBean.Child) tag).getTitle().equals(s.toString())){
            return;
        }
        // Empty text sends no request; hiding the list in that case is left to onTextChanged.
        if (s.length() == 0)
            return;
        getCheckCateList(binding, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The map is built in order: keyword, then the common params, then a token computed from the
     * map so far. The token therefore covers the keyword and common params but not itself.
     */
    private void getCheckCateList(DialogRoomNotCheckBinding binding, String drugName) {
        String url= URLConstant.consultantCheckCateList;
        Map<String,String> map=new HashMap<>();
        map.put("keyword",drugName);
        map.putAll(CommonUtils.getCommonParams());
        map.put("token",CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only shows a toast; the suggestion list keeps whatever it
                // showed before.
                ToastUtil.showMsg(roomAct,R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, CheckCateBean.class, new BaseResponseHandler.Response<CheckCateBean>() {
                    @Override
                    public void success(CheckCateBean object) {
                        // A late reply for a keyword no longer in the field is dropped.
                        if (!drugName.equals(binding.drugNameEt.getText().toString())) {
                            return;
                        }
                        List<CheckCateBean.Child> data = object.getData();
                        // An empty result hides the list rather than showing an empty one.
                        if (data.size() == 0){
                            binding.recyclerViewSearch.setVisibility(View.GONE);
                            return;
                        }
                        binding.recyclerViewSearch.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are built for every reply, replacing
                        // the previous suggestions entirely.
                        BaseRecyclerAdapter<CheckCateBean.Child> adapter=new BaseRecyclerAdapter<CheckCateBean.Child>(roomAct.context,R.layout.item_drug,(ArrayList) data) {
                            @Override
                            public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child data, int position) {
                                holder.setText(R.id.drugNameTv,data.getTitle());
                                holder.setClickListener(R.id.root_ll, view->{
                                    // The tag is set before setText because setText fires
                                    // afterTextChanged synchronously. There the tag's title
                                    // matches the new text, so no search is sent.
                                    binding.drugNameEt.setTag(data);
                                    binding.drugNameEt.setText(data.getTitle());
                                    binding.recyclerViewSearch.setVisibility(View.GONE);
                                });
                            }
                        };
                        binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(roomAct.context));
                        binding.recyclerViewSearch.setAdapter(adapter);
                    }

                    @Override
                    public void error(CheckCateBean object) {
                        // A server-side error shows the message carried in the parsed reply.
                        ToastUtil.showMsg(object.getMessage());
                    }
                });
            }
        });
    }
}
