/*
 * Shows a paged list of orders fetched from URLConstant.planIndex, optionally filtered by the text
 * in searchEt. Each trigger except load-more resets page to 1 and calls loadOrder: the search
 * button, the keyboard search action, clearing text, pull-to-refresh, becoming visible and
 * resuming. Load-more raises page first. loadOrder posts page, a limit of 10 and the keyword. Its
 * response callbacks read the shared page field to decide whether to replace rowsList or append to
 * it. On failure, finishLoading stops the spinner and undoes a load-more's page step.
 */
package com.landatec.dr.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.activity.order.OrderDetailAct;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseFragment;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.OrderBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.HomeBottomFragment2Binding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeBottomFragment2 extends BaseFragment {
    private HomeBottomFragment2Binding binding;
    private BaseRecyclerAdapter<OrderBean.Rows> adapter;
    /**
     * rowsList is the list handed to the adapter; the success callback clears it for page 1,
     * appends each page's rows and then notifies the adapter.
     */
    private List<OrderBean.Rows> rowsList = new ArrayList<>();
    /**
     * page is 1-based and shared by the request builder and its callbacks, which read it when the
     * response arrives rather than when the request was sent.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_bottom_fragment2, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment is both resumed and shown; a hint that arrives before
        // onResume is skipped here because onResume loads anyway.
        if (isResumed() && isVisibleToUser) {
            page = 1;
            loadOrder();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchTv.setOnClickListener(v -> {
            page = 1;
            loadOrder();
        });
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                loadOrder();
                return true;
            }
            return false;
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // With count 0 and s.length() < before, a reload fires only when a deletion leaves
            // fewer characters than it removed: clearing "abc" gives before 3 and length 0 and
            // reloads, while one backspace on "abc" gives before 1 and length 2 and does not.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reload when characters were deleted from the keyword
                if (count == 0 && s.length() < before) {
                    page = 1;
                    loadOrder();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The cast holds because rowsList is created as an ArrayList; loadOrder refills this list
        // and then calls notifyDataSetChanged on the adapter.
        adapter = new BaseRecyclerAdapter<OrderBean.Rows>(getContext(), R.layout.item_order, (ArrayList<OrderBean.Rows>) rowsList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, final OrderBean.Rows rows, int i) {
                holder.setText(R.id.nameTv, rows.getPatient_name());
                holder.setImageUrl(R.id.imgCv,rows.getPatient_avatar(),R.mipmap.icon_my_head_default);
                holder.setText(R.id.dateTv, rows.getDate() + " " + rows.getStart_time() + "-" + rows.getEnd_time());
                String orderType[] = {"远程咨询","远程诊断"};
                // type is expected as "1" or "2" and is shifted down by one to index the two
                // labels, so "2" picks orderType[1].
                holder.setText(R.id.typeTv, orderType[Integer.parseInt(rows.getType()) - 1]);
                String statusStrings[] = {"待支付","待确认","待面诊","已取消","已超时","已完成"};
                // status indexes the six labels directly, so it is expected to be from "0" to "5".
                int status = Integer.parseInt(rows.getStatus());
                holder.setText(R.id.statusTv, statusStrings[status]);
                // Statuses 2, 1 and 3 each get their own color; 5 and every other value end up
                // with cr_1a1a1a.
                if (status == 2) {
                    holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_f83a3a));
                } else if (status == 1) {
                    holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_229f8e));
                } else if (status == 5) {
                    holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_1a1a1a));
                } else if (status == 3) {
                    holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_a8a8a8));
                } else {
                    holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_1a1a1a));
                }

                // Tapping a row opens OrderDetailAct with that row's id; coming back resumes the
                // fragment, which reloads page 1.
                holder.setClickListener(R.id.rootRl, v -> OrderDetailAct.startAct(getContext(), rows.getId()));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Load-more raises page before requesting; if the request fails, finishLoading lowers it
        // again so the same page is asked for next time.
        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            loadOrder();
        });
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadOrder();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on the list (e.g. from an order) it starts again from the first page.
        page = 1;
        loadOrder();
    }

    private void loadOrder() {
        String url = URLConstant.planIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "10");
        // The keyword parameter is sent only when the search box holds text; an empty box sends no
        // keyword at all.
        if (StringUtil.isNotEmpty(binding.searchEt.getText().toString())) {
            params.put("keyword", binding.searchEt.getText().toString());
        }
        params.putAll(CommonUtils.getCommonParams());
        // getToken receives the map with page, limit, keyword and the common parameters already in
        // it, so any parameter that must reach it has to be put before this line.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
                // A network failure still has to stop whichever spinner is running.
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, OrderBean.class, new BaseResponseHandler.Response<OrderBean>() {
                    @Override
                    public void success(OrderBean response) {
                        // page is read when the response arrives: on page 1 the refresh spinner
                        // stops and the list is replaced, otherwise the load-more spinner stops
                        // and the rows are appended.
                        if (page == 1) {
                            binding.refreshLL.finishRefresh();
                            rowsList.clear();
                            // An empty first page swaps the list for nothingLL and returns before
                            // the append and notify below.
                            if (response.getData().getRows().size() == 0) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.nothingLL.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.nothingLL.setVisibility(View.GONE);
                            }
                        } else {
                            binding.refreshLL.finishLoadmore();
                        }
                        rowsList.addAll(response.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(OrderBean response) {
                        ToastUtil.showMsg(response.getMessage());
                        // A server-side error takes the same path as a network failure, stopping
                        // the spinner and rolling back a load-more's page.
                        finishLoading();
                    }
                });
            }
        });
    }

    /** A failed request ends its refresh or load-more; a failed page is asked for again by the next load-more. */
    private void finishLoading() {
        if (page == 1) {
            binding.refreshLL.finishRefresh();
        } else {
            binding.refreshLL.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
