/*
 * Paged account statement: each request asks the journal endpoint for one page of ten rows, and
 * the shared page counter decides whether the reply replaces the list or is appended to it.
 * Pull-to-refresh sets page to 1, load-more increments it, and finishLoading steps it back when a
 * request fails. dataList is the same list the adapter draws from, so success edits it in place
 * and then notifies the adapter. Each row shows a date, a type and a signed, colored amount.
 */
package com.landatec.dr.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.BillBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActBillInfoBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BillAct extends BaseAct {


    private ActBillInfoBinding binding;
    /**
     * Page number of the most recent request, starting at 1; it is raised before load-more asks
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Shared with the adapter through the cast below, so clearing or appending here changes what
     * the list shows once notifyDataSetChanged runs.
     */
    private List<BillBean.Rows> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<BillBean.Rows> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.act_bill_info);
        binding.back8.setOnClickListener(v -> finish());

        // page is changed before loadData, which reads it when building the request.
        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        adapter = new BaseRecyclerAdapter<BillBean.Rows>(context, R.layout.item_bill_info, (ArrayList<BillBean.Rows>) dataList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, BillBean.Rows item, int position) {
                holder.setText(R.id.dateTv, item.getCreatetime());
                holder.setText(R.id.titleTv, item.getType());
                // direction 为 "1" 时为支出
                if (item.getDirection().equals("1")) {
                    holder.setText(R.id.moneyTv, "-" + item.getAmount() +
                            "元");
                    //设置字体颜色
                    holder.setTextColor(R.id.moneyTv, Color.parseColor("#F83A3A"));
                } else {
                    holder.setText(R.id.moneyTv, item.getAmount() +
                            "元");
                    //设置字体颜色
                    holder.setTextColor(R.id.moneyTv, Color.parseColor("#00B386"));
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // The first page is fetched as soon as the screen is built.
        loadData();
    }

    private void loadData() {
        String url = URLConstant.walletJournalaccountIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + 10);
        params.putAll(CommonUtils.getCommonParams());
        // Added last because getToken receives the map with every other parameter already in it.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, BillBean.class, new BaseResponseHandler.Response<BillBean>() {
                    @Override
                    public void success(BillBean bean) {
                        // Page 1 replaces the list; any later page is appended after the load-more
                        // animation ends.
                        if (page == 1) {
                            binding.refreshLL.finishRefresh();
                            dataList.clear();
                            if (bean.getData().getRows().size() == 0) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.nothingLL.setVisibility(View.VISIBLE);
                                // An empty first page shows the placeholder and returns before the
                                // adapter is notified, so the list view is hidden rather than
                                // redrawn.
                                return;
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.nothingLL.setVisibility(View.GONE);
                            }

                        } else {
                            binding.refreshLL.finishLoadmore();
                        }
                        dataList.addAll(bean.getData().getRows());

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(BillBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                        finishLoading();
                    }
                });
            }
        });
    }

    /**
     * A failed request ends its refresh or load-more; a failed page is asked for again by the next
     * load-more.
     */
    private void finishLoading() {
        if (page == 1) {
            binding.refreshLL.finishRefresh();
        } else {
            page--;
            binding.refreshLL.finishLoadmore();
        }
    }
}
