/*
 * Paged list of notices for the user, each with an avatar, title, content, date and unread dot.
 * The list is loaded from page 1 in onResume rather than onCreate. That way it is fetched on first
 * display and again whenever the user comes back, for instance from MessageDetailAct, which a tap
 * on a row opens. Later pages come from load-more, and the shared page counter decides whether a
 * reply replaces or extends dataList, which the adapter reads directly.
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
import com.landatec.dr.bean.po.MessageBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActMessageBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MessageAct extends BaseAct {
    private ActMessageBinding binding;

    /**
     * Page of the last request: onResume and refresh set it to 1, load-more adds one, and
     * finishLoading takes one away after a failed later page.
     */
    private int page = 1;
    private List<MessageBean.Rows> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<MessageBean.Rows> adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.act_message);
        binding.back8.setOnClickListener(v -> finish());

        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            loadData();
        });
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });

        adapter = new BaseRecyclerAdapter<MessageBean.Rows>(context, R.layout.item_message, (ArrayList<MessageBean.Rows>) dataList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, MessageBean.Rows item, int position) {
                holder.setText(R.id.dateTv, item.getCreatetime());
                holder.setText(R.id.titleTv, item.getTitle());
                holder.setText(R.id.contentTv, item.getContent());
                holder.setImageUrl(R.id.avatarIv, item.getAvatar(), R.mipmap.icon_logo);
                // An isRead value of "0" shows the unread dot; any other value hides it.
                holder.setVisibility(R.id.dot, item.getIsRead().equals("0") ? View.VISIBLE
                        : View.GONE);
                // The whole row opens the detail screen with this row's data, and that screen
                // reports the notice as read.
                holder.setClickListener(R.id.rl_root, v -> MessageDetailAct.startAct(context, item));
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nothing is loaded here, because onResume runs after onCreate and makes the first
        // request.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 means each return drops any later pages already loaded and shows the
        // first ten again.
        page = 1;
        loadData();
    }

    private void loadData() {
        String url = URLConstant.noticeIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + 10);
        params.putAll(CommonUtils.getCommonParams());
        // Added last, since getToken is given the map with all other entries present.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, MessageBean.class,
                        new BaseResponseHandler.Response<MessageBean>() {
                            @Override
                            public void success(MessageBean bean) {
                                // page is read when the reply arrives: page 1 clears the list and
                                // toggles the empty view, and other pages only end load-more.
                                if (page == 1) {
                                    binding.refreshLL.finishRefresh();
                                    dataList.clear();
                                    if (bean.getData().getRows().size() == 0) {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.nothingLL.setVisibility(View.VISIBLE);
                                        // Returns before the append, leaving the hidden list
                                        // without a notify call.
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
                            public void error(MessageBean t) {
                                ToastUtil.showMsg(t.getMessage());
                                // After a server error the counter is stepped back, just as after
                                // a network failure.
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
