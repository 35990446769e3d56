/*
 * Lets a user build a list of catalogue items for an order and save it, or shows the list already
 * saved for that order. The caller passes an OrderDetailBean through startActForResult, and
 * onCreate reads it back. If the order's others entries hold type "3" content, the list is filled
 * from that JSON and the editing controls are hidden. Otherwise typing searches the inspection
 * catalogue, a picked suggestion becomes the text field's tag, and the add button moves it into
 * drugDataList. Submit hands the list to saveOrderResult, which confirms before posting and on
 * success returns the saved JSON to the caller.
 */
package com.landatec.dr.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActRoomNotJyBinding;
import com.landatec.dr.databinding.DialogOrderResultTipBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 开具检验申请单
 *
 */
public class OpenJYAct extends BaseAct {
    private ActRoomNotJyBinding binding;
    private OrderDetailBean orderDetailBean;
    /**
     * Sent as plan_id when the list is saved.
     */
    private String orderId;
    /**
     * Set in onCreate; when true the list shows saved items with dates and the input, add and
     * submit controls are hidden.
     */
    private boolean isJy;

    /**
     * The bean is stored under "data", the key onCreate reads back, so onCreate needs a non-null
     * bean there.
     */
    public static void startActForResult(Activity activity, OrderDetailBean orderDetailBean, int code) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderDetailBean);
        IntentHelp.startActForResult(activity, OpenJYAct.class, bundle, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_room_not_jy);
        binding.back8.setOnClickListener(v -> finish());
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("data");
        orderId = orderDetailBean.getData().getId();
        // Read-only mode depends on the content of the first others entry with type "3"; the
        // lookup is repeated below to parse it.
        isJy = StringUtil.isNotEmpty(getJsonForType("3"));
        ViewAdapter.setImageUri(binding.imgCv, orderDetailBean.getData().getPatient_img(), R.mipmap.icon_logo, R.mipmap.icon_logo);
        binding.nameTv.setText(orderDetailBean.getData().getPatient_name());
        // Sex is stored as "1" or "2"; subtracting 1 gives the index, so "1" selects index 0.
        String[] sexs = new String[]{"男", "女"};
        if (StringUtil.isNotEmpty(orderDetailBean.getData().getSex())) {
            binding.sexTv.setText(sexs[Integer.parseInt(orderDetailBean.getData().getSex()) - 1]);
        }
        binding.ageTv.setText(orderDetailBean.getData().getAge() + "岁");
        // Shared by the row adapter and the delete, add and submit handlers; every change to it is
        // followed by notifyDataSetChanged.
        List<CheckCateBean.Child> drugDataList = new ArrayList<>();
        if (isJy) {
            Type type = new TypeToken<List<CheckCateBean.Child>>() {
            }.getType();
            Gson gson = new Gson();
            // The saved content is a JSON array of Child objects, parsed with the TypeToken's
            // generic type.
            drugDataList.addAll(gson.fromJson(getJsonForType("3"), type));
            binding.drugNameEt.setVisibility(View.GONE);
            binding.addDrugFL.setVisibility(View.GONE);
            binding.submitTv.setVisibility(View.GONE);
        }
        // The cast holds because drugDataList was created as an ArrayList.
        BaseRecyclerAdapter<CheckCateBean.Child> cfAdapter = new BaseRecyclerAdapter<CheckCateBean.Child>
                (context, R.layout.item_jy_project, (ArrayList<CheckCateBean.Child>) drugDataList) {

            @Override
            public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child item, int position) {
                holder.setText(R.id.nameTv, StringUtil.isEmpty(item.getProject_name()) ? item.getTitle() : item.getProject_name());
                // Only read-only mode overrides the row layout's visibilities.
                if (isJy) {
                    holder.setVisibility(R.id.delIv, View.INVISIBLE);
                    holder.setVisibility(R.id.dateTv, View.VISIBLE);
                }
                holder.setText(R.id.dateTv, item.getCreateTime());
                // Removes the bound item by identity and refreshes through the RecyclerView's
                // adapter, which is cfAdapter.
                holder.setClickListener(R.id.delIv, v -> {
                    drugDataList.remove(item);
                    binding.recyclerViewCF.getAdapter().notifyDataSetChanged();
                });
            }
        };
        binding.recyclerViewCF.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewCF.setAdapter(cfAdapter);
        // The tag is the only source of an item to add, so typed text without a pick shows a
        // prompt. Emptying the text first makes afterTextChanged drop the tag and stop on the
        // empty string, so no search runs.
        binding.addDrugFL.setOnClickListener(v -> {
            Object tag = binding.drugNameEt.getTag();
            if (tag == null) {
                ToastUtil.showMsg("请输入项目名称");
                return;
            }
            drugDataList.add((CheckCateBean.Child) tag);
            cfAdapter.notifyDataSetChanged();
            binding.drugNameEt.setText("");
            binding.drugNameEt.setTag(null);
        });
        binding.drugNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an edit that deletes the last character, start is 0 and before is 1, so the
                // suggestion list hides.
                if (s.length() == 0 && before > start) {
                    binding.recyclerViewSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Object tag = binding.drugNameEt.getTag();
                if (tag != null) {
                    CheckCateBean.Child drug = (CheckCateBean.Child) tag;
                    // A pick sets the tag before the text, so this match keeps the item and skips
                    // a new search.
                    if (drug.getTitle().equals(s.toString())) {
                        return;
                    }
                }
                // Edited text no longer names the picked item, so it must be picked again.
                binding.drugNameEt.setTag(null);
                // The tag was already cleared above, so emptying the box also drops any earlier
                // pick.
                if (s.length() == 0) {
                    return;
                }
                getCheckCateList(s.toString());
            }
        });
        // Copies each item's catalogue fields into the saved fields and stamps each with the
        // current time before serialising the list.
        binding.submitTv.setOnClickListener(v -> {
            for (CheckCateBean.Child child : drugDataList) {
                child.setCategory(child.getCategory_name());
                child.setClassify(child.getClassify_name());
                child.setProject_code(child.getNumber());
                child.setProject_name(child.getTitle());
                child.setCreateTime(DateUtil.nowForFormat("yyyy-MM-dd HH:mm:ss"));
            }
            // The expression yields "3", the same type key that getJsonForType("3") reads to enter
            // read-only mode.
            saveOrderResult(GsonUtil.GsonString(drugDataList), "" + (2 + 1));
        });
    }

    /**
     * Searches the inspection catalogue. One search runs per text change, and the response for the
     * text still in the box replaces the suggestion adapter.
     */
    private void getCheckCateList(String content) {
        String url = URLConstant.inspectionCateList;
        Map<String, String> param = new HashMap<>();
        param.put("keyword", content);
        param.putAll(CommonUtils.getCommonParams());
        // The token is derived from the keyword and common params already in the map, so it has to
        // be added last.
        param.put("token", CommonUtils.getToken(param));

        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, CheckCateBean.class, new BaseResponseHandler.Response<CheckCateBean>() {
                    @Override
                    public void success(CheckCateBean bean) {
                        // A late reply for a keyword no longer in the box is dropped.
                        if (!content.equals(binding.drugNameEt.getText().toString())) {
                            return;
                        }
                        List<CheckCateBean.Child> drugs = bean.getData();
                        // An empty result hides the suggestion list.
                        if (drugs.size() == 0) {
                            binding.recyclerViewSearch.setVisibility(View.GONE);
                            return;
                        }
                        binding.recyclerViewSearch.setVisibility(View.VISIBLE);
                        // Each response gets its own adapter; a click sets the tag before the text
                        // so afterTextChanged sees a matching title and does not search again.
                        BaseRecyclerAdapter<CheckCateBean.Child> searchAdapter = new BaseRecyclerAdapter<CheckCateBean.Child>
                                (context, R.layout.item_drug, (ArrayList<CheckCateBean.Child>) drugs) {

                            @Override
                            public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child item, int position) {
                                holder.setText(R.id.drugNameTv, item.getTitle());
                                holder.setClickListener(R.id.root_ll, v -> {
                                    binding.drugNameEt.setTag(item);
                                    binding.drugNameEt.setText(item.getTitle());
                                    binding.recyclerViewSearch.setVisibility(View.GONE);
                                });
                            }
                        };
                        binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(context));
                        binding.recyclerViewSearch.setAdapter(searchAdapter);
                    }

                    @Override
                    public void error(CheckCateBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a picked item whatever the requestCode; tag before
        // text keeps afterTextChanged from clearing it.
        if (resultCode == RESULT_OK) {
            CheckCateBean.Child drug = (CheckCateBean.Child) data.getSerializableExtra("data");
            binding.drugNameEt.setTag(drug);
            binding.drugNameEt.setText(drug.getTitle());
        }
    }

    /**
     * Returns the content of the first others entry whose type equals typeStr, or null when none
     * matches.
     */
    private String getJsonForType(String typeStr) {
        for (OrderDetailBean.Others others : orderDetailBean.getData().getOthers()) {
            if (typeStr.equals(others.getType())) {
                return others.getContent();
            }
        }
        return null;
    }

    /**
     * Shows a confirm dialog; the list is posted only after the confirm button is tapped.
     */
    private void saveOrderResult(String data, String type) {
        SimpleDialogUtil.showConsumeDialog(context, R.layout.dialog_order_result_tip, (viewDataBinding) -> {
            DialogOrderResultTipBinding dialogBinding = (DialogOrderResultTipBinding) viewDataBinding;
            // The dialog instance is read back from the root view's tag.
            Dialog dialog = (Dialog) dialogBinding.getRoot().getTag();
            // The dialog closes only through cancel or a successful save.
            dialog.setCanceledOnTouchOutside(false);
            dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
            dialogBinding.tvConfirm.setOnClickListener(v -> {
                String url = URLConstant.consultantSaveOrderResult;
                Map<String, String> param = new HashMap<>();
                param.put("data", data);
                param.put("type", type);
                // plan_id ties the saved list to the order passed in at start.
                param.put("plan_id", orderId);
                param.putAll(CommonUtils.getCommonParams());
                param.put("token", CommonUtils.getToken(param));

                OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        ToastUtil.showMsg(context, R.string.internetWrong);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                            @Override
                            public void success(BaseStringResponse response) {
                                dialog.dismiss();
                                ToastUtil.showMsg(response.getMessage());
                                // The same JSON that was posted goes back to the caller under
                                // "data" with RESULT_OK.
                                Intent intent = new Intent();
                                intent.putExtra("data", data);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void error(BaseStringResponse response) {
                                // On a server error the dialog stays open so the save can be
                                // confirmed again.
                                ToastUtil.showMsg(response.getMessage());
                            }
                        });
                    }
                });
            });
        });
    }
}
