/*
 * Paged list of the user's past feedback with the replies to it. Requests ask the feedback index
 * endpoint for ten rows of the page held in page. A reply for page 1 replaces dataList, a reply
 * for a later page is appended, and then the adapter is told to redraw. Refresh resets page to 1
 * and load-more raises it by one; when a request fails, finishLoading stops the animation and
 * takes load-more back one page.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.FallbackBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActFallbackListBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FallbackListAct extends BaseAct {
    private ActFallbackListBinding binding;
    /**
     * Last page asked for; it starts at 1 and only changes through the two listeners and
     * finishLoading.
     */
    private int page = 1;
    /**
     * Handed to the adapter, which keeps this same list, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<FallbackBean.Rows> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<FallbackBean.Rows> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.act_fallback_list);
        binding.back8.setOnClickListener(v -> finish());

        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });
        adapter = new BaseRecyclerAdapter<FallbackBean.Rows>(context, R.layout.item_fallback, (ArrayList<FallbackBean.Rows>) dataList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, FallbackBean.Rows item, int position) {
                holder.setText(R.id.dateTv, item.getCreatetime());
                // Each row shows when the entry was sent, the user's own text and the reply field
                // as the server returns it.
                holder.setText(R.id.replyTv, item.getRe_content());
                holder.setText(R.id.contentTv, item.getContent());
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Loads page 1 once the adapter is attached.
        loadData();
    }

    private void loadData() {
        String url = URLConstant.feedBackIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + 10);
        params.putAll(CommonUtils.getCommonParams());
        // The token is worked out from the map after everything else is in it.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, FallbackBean.class,
                        new BaseResponseHandler.Response<FallbackBean>() {
                            @Override
                            public void success(FallbackBean bean) {
                                // After two load-mores page is 3, so that reply is appended and
                                // only the load-more animation is ended; a page-1 reply clears the
                                // list first.
                                if (page == 1) {
                                    binding.refreshLL.finishRefresh();
                                    dataList.clear();
                                    if (bean.getData().getRows().size() == 0) {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.nothingLL.setVisibility(View.VISIBLE);
                                        // When the first page has no rows, the empty placeholder
                                        // replaces the list and the adapter is left untouched.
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
                            public void error(FallbackBean bean) {
                                ToastUtil.showMsg(bean.getMessage());
                                // The server's error message is shown and the counter is rolled
                                // back, as after a network failure.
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
