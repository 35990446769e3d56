/*
 * Shows a patient's details from an order and lets the doctor build and submit a list of drugs
 * with dosages. startActForResult passes the order as the serializable extra "data", and onCreate
 * reads it back. If the order already holds an entry of type "1", that stored list is shown
 * read-only. Otherwise the doctor types in the name field, and each edit posts a keyword search.
 * Picking a result stores the drug as the field's tag, and the add button fills it in from the
 * other inputs and appends it. Submit serialises the list and, after a confirm dialog, posts it as
 * type "1", then finishes with RESULT_OK.
 */
package com.landatec.dr.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.ChildKeyBean;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActivityRoomNoCfBinding;
import com.landatec.dr.databinding.DialogOrderResultTipBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OpenCFAct extends BaseAct {

    /**
     * Titles for the daily-count spinner, shared with its ArrayAdapter; empty until getChildKey's
     * reply appends to it.
     */
    private List<String> drugCountList = new ArrayList<>();
    private ActivityRoomNoCfBinding binding;
    private OrderDetailBean orderDetailBean;
    /**
     * Id of the order, sent as plan_id when the prescription is saved.
     */
    private String orderId;
    /**
     * True when the order already carries a type "1" entry; hides the editing controls and the
     * delete icons.
     */
    private boolean isCf;

    /**
     * The key "data" must match the one read in onCreate; the caller receives RESULT_OK only after
     * a successful save.
     */
    public static void startActForResult( Activity activity, OrderDetailBean orderDetailBean,
                                          int requestCode){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderDetailBean);
        IntentHelp.startActForResult(activity, OpenCFAct.class, bundle,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_room_no_cf);
        binding.back8.setOnClickListener(v -> {
            finish();
        });
        // getData() must be non-null, since its id and patient fields are read straight away.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("data");
        orderId = orderDetailBean.getData().getId();
        // An already issued prescription makes this screen read-only
        isCf = StringUtil.isNotEmpty(getJsonForType("1"));
        ViewAdapter.setImageUri(binding.imgCv,orderDetailBean.getData().getPatient_img(), R.mipmap.icon_logo, R.mipmap.icon_logo);
        binding.nameTv.setText(orderDetailBean.getData().getPatient_name());
        String[] s = {"男", "女"};
        // A sex value of "1" picks 男 (index 0) and "2" picks 女 (index 1); an empty value leaves
        // the field unset.
        if(StringUtil.isNotEmpty(orderDetailBean.getData().getSex()))
            binding.sexTv.setText(s[Integer.parseInt(orderDetailBean.getData().getSex()) - 1]);
        binding.ageTv.setText(orderDetailBean.getData().getAge() + "岁");

        // The adapter wraps drugCountList itself, so items appended later show once
        // notifyDataSetChanged is called.
        binding.countSpn.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1,drugCountList));
        binding.countSpn.setSelection(0);
        // Starts the async load of spinner options; until it answers, the spinner has nothing to
        // select.
        getChildKey();
        List<DrugBean.Data> drugDataList = new ArrayList<>();
        if(isCf){
            // The stored content is parsed as a JSON array of DrugBean.Data, in the same shape
            // that submit serialises.
            drugDataList.addAll(new Gson().fromJson(getJsonForType("1"), new TypeToken<List<DrugBean.Data>>(){}.getType()));
            binding.drugNameEt.setVisibility(View.GONE);
            binding.addRl.setVisibility(View.GONE);
            binding.submitTv.setVisibility(View.GONE);

        }
        // The cast holds because drugDataList is created as an ArrayList just above; the adapter
        // and the handlers below share that one list.
        BaseRecyclerAdapter drugAdapter = new BaseRecyclerAdapter<DrugBean.Data>(context, R.layout.item_drug_has, (ArrayList<DrugBean.Data>) drugDataList) {
            @Override
            public void bind(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, DrugBean.Data content, int
                    position) {
                holder.setText(R.id.nameTv, content.getName());
                if(isCf)
                holder.setVisibility(R.id.delIv,View.INVISIBLE);
                holder.setClickListener(R.id.delIv, (v) -> {
                    // Removes the bound object itself, so a deleted row disappears even if another
                    // entry has the same name.
                    drugDataList.remove(content);
                    binding.recyclerViewCF.getAdapter().notifyDataSetChanged();
                });
                holder.setText(R.id.categoryTv,"");
                holder.setText(R.id.countTv,"共"+content.getTotal_num()+content.getMinimum_unit());
                // day_num holds the title that was selected in the daily-count spinner, not a
                // number of days.
                holder.setText(R.id.count1Tv,content.getDay_num());
                holder.setText(R.id.count2Tv,"每次"+content.getEvery_num()+content.getMinimum_unit());
                holder.setText(R.id.count3Tv,content.getRemark());
            }
        };
        binding.recyclerViewCF.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewCF.setAdapter(drugAdapter);
        // Checks run in order: picked drug, spinner choice, total, per-dose amount. The first one
        // that fails shows a toast and stops; the remark may be empty.
        binding.addDrugFL.setOnClickListener((v) ->{
            Object tag = binding.drugNameEt.getTag();
            if(tag == null){
                ToastUtil.showMsg("请输入药品名称");
                return;
            }
            // If the count list has not loaded, there is no selection, and the emptiness check
            // stops the add.
            String selectedString = (String)binding.countSpn.getSelectedItem();
            if(StringUtil.isEmpty(selectedString)){
                ToastUtil.showMsg("请选择每日次数");
                return;
            }
            String totalCount = String.valueOf(binding.totalCountEt.getText());
            String oneCount = String.valueOf(binding.oneCountEt.getText());
            String remark = String.valueOf(binding.remarkEt.getText());
            if(StringUtil.isEmpty(totalCount)){
                ToastUtil.showMsg("请输入总数量");
                return;
            }
            if (StringUtil.isEmpty(oneCount)){
                ToastUtil.showMsg("请输入每次用量");
                return;
            }

            // The picked search-result object is filled in and added as is; no copy is made.
            DrugBean.Data drug = (DrugBean.Data)tag;
            drug.setTotal_num(totalCount);
            drug.setEvery_num(oneCount);
            drug.setDay_num(selectedString);
            drug.setRemark(remark);
            drugDataList.add(drug);
            drugAdapter.notifyDataSetChanged();
            // Text is cleared while the old tag is still set. afterTextChanged then drops the tag,
            // sees an empty string and returns early, so clearing starts no search.
            binding.drugNameEt.setText("");
            binding.drugNameEt.setTag(null);
            binding.totalCountEt.setText("");
            binding.oneCountEt.setText("");
            binding.remarkEt.setText("");

        });
        binding.drugNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the results when a deletion empties the field. Erasing "abc" at once gives
                // start 0, before 3, length 0, and 3 > 0 hides the list.
                if(s.length() == 0 && before > start)
                    binding.recyclerViewSearch.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Object tag = binding.drugNameEt.getTag();
                // Text set from a picked search result needs no new search
                if(tag != null && ((DrugBean.Data) tag).getName().equals(s.toString()))
                    return;
                // Edited text no longer names the picked drug, so it must be picked again.
                binding.drugNameEt.setTag(null);

                // An empty field does not trigger a search; the tag has already been cleared
                // above.
                if(s.length() == 0 )

                    return;
                getDrugsList(s.toString());
            }


            // Posts the keyword to the drug search; each call replaces the result list only if the
            // field still holds that keyword.
            private void getDrugsList(String s){
                String url = URLConstant.consultantGetDrugsList;
                Map<String, String> params = new HashMap<>();
                params.put("keyword", s);
                params.putAll(CommonUtils.getCommonParams());
                // The token is computed after the keyword and common params are in the map, so it
                // is built from all of them.
                params.put("token", CommonUtils.getToken(params));
                OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // On a network failure, only a toast is shown; any visible result list
                        // stays as it was.
                        ToastUtil.showMsg(context, R.string.internetWrong);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseResponseHandler.flexResponseSuccess(response, DrugBean.class, new BaseResponseHandler.Response<DrugBean>() {
                            @Override
                            public void success(DrugBean drugBean) {
                                // A late reply for a keyword no longer in the field is dropped.
                                if(!s.equals(binding.drugNameEt.getText().toString()))
                                    return;
                                // With no matches, the result list is hidden rather than left
                                // showing an older search.
                                if(drugBean.getData() == null || drugBean.getData().size() == 0)
                                    binding.recyclerViewSearch.setVisibility(View.GONE);
                                else {
                                    binding.recyclerViewSearch.setVisibility(View.VISIBLE);
                                    // A new adapter is built for each reply, over that reply's own
                                    // list.
                                    BaseRecyclerAdapter drugSearch = new BaseRecyclerAdapter<DrugBean.Data>(context, R.layout.item_drug, (ArrayList<DrugBean.Data>) drugBean.getData()) {
                                        @Override
                                        public void bind(BaseRecyclerViewHolder holder, DrugBean.Data content, int position) {
                                            holder.setText(R.id.drugNameTv, content.getName());
                                            // The tag is set before the text, so afterTextChanged
                                            // finds a matching name and skips a new search.
                                            holder.setClickListener(R.id.root_ll, (v) -> {
                                                binding.drugNameEt.setTag(content);
                                                binding.drugNameEt.setText(content.getName());
                                                binding.recyclerViewSearch.setVisibility(View.GONE);
                                            });
                                        }
                                    };
                                    binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(context));
                                    binding.recyclerViewSearch.setAdapter(drugSearch);
                                }
                            }

                            @Override
                            public void error(DrugBean drugBean) {
                                // Shows the server's message; the result list is left untouched.
                                ToastUtil.showMsg(drugBean.getMessage());

                            }
                        });
                    }

                });

            }

        });
        binding.submitTv.setOnClickListener((v) -> {
            // Each drug's number is copied into code before serialising, so the saved JSON carries
            // both fields.
            for (DrugBean.Data drug: drugDataList) {
                drug.setCode(drug.getNumber());
            }
            // The type evaluates to "1", the same type getJsonForType reads back as an issued
            // prescription.
            saveOrderResult(GsonUtil.GsonString(drugDataList), "" + ( 0 + 1 ));

        });
    }

    /**
     * Scans the order's others list and returns the first entry of the given type. It returns null
     * when none matches, and the list itself must be non-null.
     */
    private String getJsonForType(String type) {
        for (OrderDetailBean.Others others : orderDetailBean.getData().getOthers()) {
            if (type.equals(others.getType()))
                return others.getContent();
        }
        return null;
    }

    /**
     * Loads the daily-count options; onCreate calls it once, and its reply fills the list shared
     * with the spinner.
     */
    private void getChildKey() {
        String url = URLConstant.commonGetChildByKey;
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);

            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, ChildKeyBean.class, new BaseResponseHandler.Response<ChildKeyBean>() {
                    @Override
                    public void success(ChildKeyBean drugCountBean) {
                        // Titles are appended without clearing, so the spinner keeps the server's
                        // order.
                        for (ChildKeyBean.Data data : drugCountBean.getData()) {
                            drugCountList.add(data.getTitle());
                        }
                        ((ArrayAdapter) binding.countSpn.getAdapter()).notifyDataSetChanged();
                    }

                    @Override
                    public void error(ChildKeyBean drugCountBean) {
                        ToastUtil.showMsg(drugCountBean.getMessage());

                    }
                });
            }
        });
    }

    /**
     * Sends only after the doctor confirms in the dialog. On success it dismisses the dialog,
     * shows the message, sets RESULT_OK and finishes. On a server error the dialog stays open, so
     * confirm can be pressed again.
     */
    private void saveOrderResult(String content, String type){
        SimpleDialogUtil.showConsumeDialog(
                context,
                R.layout.dialog_order_result_tip,
                vb -> {

                    DialogOrderResultTipBinding mVb = (DialogOrderResultTipBinding) vb;
                    // The Dialog is read from the root view's tag, so the dialog helper must have
                    // stored it there.
                    Dialog mDialog = (Dialog) mVb.getRoot().getTag();
                    // The dialog closes only through cancel or a successful save, not by a touch
                    // outside it.
                    mDialog.setCanceledOnTouchOutside(false);
                    mVb.tvCancel.setOnClickListener(v ->{
                        mDialog.dismiss();
                    });
                    mVb.tvConfirm.setOnClickListener(v ->{
                        String url = URLConstant.consultantSaveOrderResult;
                        Map<String, String> params = new HashMap<>();
                        // data holds the JSON array from submit, and type selects where the server
                        // stores it.
                        params.put("data", content);
                        params.put("type", type);
                        params.put("plan_id", orderId);
                        params.putAll(CommonUtils.getCommonParams());
                        params.put("token", CommonUtils.getToken(params));
                        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
                            @Override
                            public void onFailure(Call call, Exception e) {
                                ToastUtil.showMsg(context, R.string.internetWrong);
                            }

                            @Override
                            public void onResponse(String response) {
                                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                                    @Override
                                    public void success(BaseStringResponse regBean) {
                                        mDialog.dismiss();
                                        ToastUtil.showMsg(regBean.getMessage());
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    @Override
                                    public void error(BaseStringResponse response) {
                                        ToastUtil.showMsg(response.getMessage());
                                    }
                                });
                            }
                        });
                    });
                });
    }
}
