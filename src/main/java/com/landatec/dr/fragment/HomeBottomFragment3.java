/*
 * Shows a paged list of schedule days from URLConstant.getScheduleList, where each day row holds a
 * nested list of its time slots. The user can cancel a whole day or a single slot through
 * cancelTime. Refresh, becoming visible and resuming reset page to 1 before calling scheduleList,
 * while load-more raises it. The response callbacks read the shared page field to replace or
 * append to rows. Cancelling something that has bookings first asks for a reason in a dialog,
 * while cancelling with no bookings posts at once. A successful cancel reloads the list from page
 * 1, and a failed load runs finishLoading to stop the spinner and undo a load-more's page step.
 */
package com.landatec.dr.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landatec.dr.R;
import com.landatec.dr.activity.schedule.AddScheduleAct;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseFragment;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.ScheduleBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogCancenScheduleBinding;
import com.landatec.dr.databinding.HomeBottomFragment3Binding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HomeBottomFragment3 extends BaseFragment {
    private HomeBottomFragment3Binding binding;
    private BaseRecyclerAdapter<ScheduleBean.Rows> adapter;
    /**
     * page is 1-based and shared by scheduleList, its callbacks and cancelTime's success path;
     * callbacks read it when the response arrives.
     */
    private int page = 1;
    /**
     * rows holds the day items given to the outer adapter; scheduleList clears it for page 1 and
     * appends later pages. Inside the outer bind, the parameter of the same name hides this field.
     */
    private List<ScheduleBean.Rows> rows = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_bottom_fragment3, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment is both resumed and shown; a hint that arrives before
        // onResume is skipped because onResume loads anyway.
        if (isResumed() && isVisibleToUser) {
            page = 1;
            scheduleList();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Listeners and adapters are wired here, after onCreateView has set binding, so every
        // binding field used below already exists.
        super.onActivityCreated(savedInstanceState);
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            scheduleList();
        });
        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            scheduleList();
        });
        // The cast holds because the rows field is created as an ArrayList.
        adapter = new BaseRecyclerAdapter<ScheduleBean.Rows>(getContext(), R.layout.item_schedule_rv, (ArrayList<ScheduleBean.Rows>) rows) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, final ScheduleBean.Rows rows, int i) {
                // getDate() holds seconds as text; appending "000" turns it into milliseconds
                // before parsing, so "12" becomes 12000 ms, which is then formatted as yyyy-MM-dd.
                String date = DateUtil.format(new Date(Long.parseLong(rows.getDate() + "000")), "yyyy-MM-dd");
                holder.setText(R.id.dayTv, rows.getTitle());
                holder.setText(R.id.dateTv, date);
                holder.setClickListener(R.id.cancelTv, view2 -> {
                    // Cancel the whole day directly when nobody has booked any of its slots
                    int bookedCount = 0;
                    // The day's booked count is the sum of every slot's now value, so slots
                    // holding "2" and "0" give 2 and lead to the reason dialog.
                    for (ScheduleBean.Schedule schedule : rows.getSchedule()) {
                        bookedCount += Integer.parseInt(schedule.getNow());
                    }
                    if (bookedCount == 0) {
                        // Only the date is passed, with no id and no remark, so the whole day is
                        // cancelled without a reason.
                        cancelTime(rows.getDate(), null, null);
                    } else {
                        SimpleDialogUtil.showConsumeDialog(getActivity(), R.layout.dialog_cancen_schedule, dialogView -> {
                            DialogCancenScheduleBinding b = (DialogCancenScheduleBinding) dialogView;
                            // The Dialog is read from the inflated root's tag, which must hold it
                            // for the dismiss calls below to work.
                            Dialog dl = (Dialog) b.getRoot().getTag();
                            b.cancelTv.setOnClickListener(view1 -> dl.dismiss());
                            b.confirmTv.setOnClickListener(view1 -> {
                                // An empty reason shows a prompt toast and leaves the dialog open;
                                // only a non-empty reason dismisses it and is sent as the remark
                                // with the day's date.
                                if (b.cancelReasonEt.getText().length() == 0) {
                                    ToastUtil.showMsg("请输入取消的原因");
                                    return;
                                }
                                dl.dismiss();
                                cancelTime(rows.getDate(), null, b.cancelReasonEt.getText().toString());
                            });
                        });
                    }
                });
                // A new slot adapter is built each time a day row is bound, over that day's
                // schedule list; the cast requires that list to be an ArrayList at runtime.
                BaseRecyclerAdapter<ScheduleBean.Schedule> adapter2 = new BaseRecyclerAdapter<ScheduleBean.Schedule>(getContext(),
                        R.layout.item_schedule_item, (ArrayList<ScheduleBean.Schedule>) rows.getSchedule()) {

                    @Override
                    public void bind(BaseRecyclerViewHolder holder, final ScheduleBean.Schedule schedule, int i) {
                        holder.setText(R.id.dayTv, schedule.getStart_time() + " - " + schedule.getEnd_time());
                        holder.setText(R.id.nowTv, schedule.getNow());
                        holder.setText(R.id.countTv, "/" + schedule.getMax());
                        holder.setClickListener(R.id.delIv, view2 -> {
                            // The slot compares now with the text "0" rather than parsing it; an
                            // unbooked slot is cancelled by id right away, while a booked one
                            // first needs a reason.
                            if (schedule.getNow().equals("0")) {
                                cancelTime(null, schedule.getId(), null);
                            } else {
                                SimpleDialogUtil.showConsumeDialog(getActivity(), R.layout.dialog_cancen_schedule, dialogView -> {
                                    DialogCancenScheduleBinding b = (DialogCancenScheduleBinding) dialogView;
                                    Dialog dl = (Dialog) b.getRoot().getTag();
                                    b.cancelTv.setOnClickListener(view1 -> dl.dismiss());
                                    b.confirmTv.setOnClickListener(view1 -> {
                                        if (b.cancelReasonEt.getText().length() == 0) {
                                            ToastUtil.showMsg("请输入拒绝的原因");
                                            return;
                                        }
                                        dl.dismiss();
                                        // A booked slot is cancelled by its id together with the
                                        // entered reason; no date is sent.
                                        cancelTime(null, schedule.getId(), b.cancelReasonEt.getText().toString());
                                    });
                                });
                            }
                        });
                    }
                };
                // The nested RecyclerView is looked up in the day row's layout and gets a fresh
                // layout manager and the fresh slot adapter on every bind.
                RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter2);
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Opens AddScheduleAct with no extras; returning from it resumes this fragment, which
        // reloads page 1.
        binding.addScheduleFl.setOnClickListener(view -> IntentHelp.startAct(getContext(), AddScheduleAct.class, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from AddScheduleAct resumes this fragment, so the list is fetched again from
        // the first page.
        page = 1;
        scheduleList();
    }

    private void cancelTime(String date, String id, String reject) {
        // The loading dialog stays up for the whole request and is hidden first thing in both the
        // failure and the response callback.
        LoadingDialog.show(getContext(), R.string.loadingFromInternet, false, null);
        String url = URLConstant.delSchedule;
        Map<String, String> params = new HashMap<>();
        // A date takes precedence over an id, so a day cancel sends only date and a slot cancel
        // only id; remark is added only when a reason was entered.
        if (date != null) {
            params.put("date", date);
        } else if (id != null) {
            params.put("id", id);
        }

        if (reject != null) {
            params.put("remark", reject);
        }
        params.putAll(CommonUtils.getCommonParams());
        // getToken receives the map once date or id, remark and the common parameters are all in
        // it, so anything that must reach it goes in before this line.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse response) {
                        // After a successful cancel the list is fetched again from page 1, so
                        // paging restarts and the list is rebuilt from the server.
                        page = 1;
                        scheduleList();
                    }

                    @Override
                    public void error(BaseStringResponse response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }

    private void scheduleList() {
        String url = URLConstant.getScheduleList;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Each page asks for up to 10 day rows; unlike the order list, no keyword is sent.
        params.put("limit", "10");
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, ScheduleBean.class, new BaseResponseHandler.Response<ScheduleBean>() {
                    @Override
                    public void success(ScheduleBean response) {
                        // page is read when the response arrives: page 1 stops the refresh spinner
                        // and replaces rows, and any other page stops the load-more spinner and
                        // appends.
                        if (page == 1) {
                            binding.refreshLL.finishRefresh();
                            rows.clear();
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
                        rows.addAll(response.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(ScheduleBean response) {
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
            // Undoing the increment made by the load-more listener means the next load-more asks
            // for the same page number again.
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
