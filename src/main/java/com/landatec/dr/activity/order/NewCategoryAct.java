/*
 * Lets the user search by keyword and pick one result, which goes back to the caller under "data"
 * with RESULT_OK. The "type" extra picks the endpoint: "2" queries the check category list and any
 * other value the drugs list, and both replies parse as CheckCateBean. Each text change posts a
 * search; a matching reply refills dataList in place, which the adapter shares, and drops the
 * current choice. A row tap marks that row as the only selected item and stores it in selected,
 * which submit requires.
 */
package com.landatec.dr.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActNewCategoryBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewCategoryAct extends BaseAct {
    private ActNewCategoryBinding binding;

    /**
     * The adapter holds this same list (cast to ArrayList, so it must stay one); replies therefore
     * clear and refill it instead of assigning a new list.
     */
    private List<CheckCateBean.Child> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<CheckCateBean.Child> adapter;

    /**
     * Null until a row is tapped, and null again after each accepted reply.
     */
    private CheckCateBean.Child selected;

    /**
     * 开启当前activity
     */
    public static void startActForResult(Activity activity, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        IntentHelp.startActForResult(activity, NewCategoryAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_new_category);

        binding.back8.setOnClickListener(v -> finish());

        adapter = new BaseRecyclerAdapter<CheckCateBean.Child>(context, R.layout.item_category_drug_search, (ArrayList<CheckCateBean.Child>) dataList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child child, int position) {
                holder.setText(R.id.nameTv, child.getTitle());
                holder.setText(R.id.subNameTv, child.getCategory());

                holder.setSrcDrawable(R.id.checkIv, child.isSelected() ? R.mipmap.icon_choose_yes1 : R.mipmap.icon_choose_no1);

                // Clears every flag before setting one, so at most one row is marked;
                // notifyDataSetChanged rebinds all rows, so the old choice's icon turns off.
                holder.setClickListener(R.id.root_ll, v -> {
                    for (CheckCateBean.Child item : dataList) {
                        item.setSelected(false);
                    }
                    dataList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();

                    selected = dataList.get(position);
                });
            }
        };
        binding.recyclerViewSearch.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewSearch.setAdapter(adapter);

        binding.submitTv.setOnClickListener(v -> {
            // Without a choice the screen stays open and just shows a prompt.
            if (selected == null) {
                ToastUtil.showMsg("请选中");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("data", selected);
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 防止反复触发查询操作
                Object tag = binding.searchEt.getTag();
                // A tag, when set, must be a DrugBean.Data; text equal to its name sends no query.
                // Nothing in this class sets one.
                if (tag != null) {
                    if (((DrugBean.Data) tag).getName().equals(s.toString())) {
                        return;
                    }
                }

                // Any other change, an empty field included, posts a query for that keyword;
                // replies for older keywords are dropped in success.
                getDrugsList(s.toString());
            }

            /**
             * 按关键字查询列表
             */
            private void getDrugsList(String str) {
                // The type extra is read on every call and must be present.
                String url = getIntent().getStringExtra("type").equals("2") ?
                        URLConstant.consultantCheckCateList : URLConstant.consultantGetDrugsList;

                Map<String,String> params = new HashMap<>();
                params.put("keyword", str);
                params.putAll(CommonUtils.getCommonParams());
                // getToken receives the map as filled so far, so it comes after the other puts.
                params.put("token", CommonUtils.getToken(params));

                //开始请求网络
                OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A failure only shows a toast; the list and the choice keep their state.
                        ToastUtil.showMsg(context, R.string.internetWrong);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseResponseHandler.flexResponseSuccess(response, CheckCateBean.class, new BaseResponseHandler.Response<CheckCateBean>() {
                            @Override
                            public void success(CheckCateBean bean) {
                                // A late reply for a keyword no longer in the field is dropped.
                                if (!str.equals(binding.searchEt.getText().toString())) {
                                    return;
                                }
                                // The list is cleared and refilled in place rather than
                                // reassigned. A null data field leaves it empty. The choice goes
                                // with the old list, so submit asks again.
                                dataList.clear();
                                selected = null;
                                if (bean.getData() != null) {
                                    dataList.addAll(bean.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void error(CheckCateBean bean) {
                                // Server errors likewise leave the list and the choice unchanged.
                                ToastUtil.showMsg(bean.getMessage());
                            }
                        });
                    }
                });
            }
        });
    }

}
