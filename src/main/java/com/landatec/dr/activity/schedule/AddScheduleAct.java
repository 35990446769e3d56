/*
 * Screen for building a list of date ranges, each with schedule slots, and saving them. Tapping
 * getCodeTv runs two chained date pickers that fill date, then appends a row whose date is the
 * start and end joined by a space. Tapping a row opens ScheduleEditDate with the row's index, and
 * onActivityResult applies the returned edit, addition or deletion to rowsList. Saving requires
 * every row to have slots, posts one request per row, and finishes once saveCount reaches the row
 * count.
 */
package com.landatec.dr.activity.schedule;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.base.CommonCallback;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.ScheduleBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActAddScheduleBinding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.WheelViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddScheduleAct extends BaseAct {

    private ActAddScheduleBinding binding;
    /**
     * The adapter wraps this same list object, cast to ArrayList when the adapter is created.
     * Changing it here and then calling notifyDataSetChanged is how the on-screen list updates.
     */
    private List<ScheduleBean.Rows> rowsList = new ArrayList<>();
    private BaseRecyclerAdapter<ScheduleBean.Rows> adapter;
    /**
     * Holds the start day in element 0 and the end day in element 1, both as yyyy-MM-dd strings
     * written by the pickers.
     */
    public String[] date = new String[2];
    /**
     * Counts successful save replies in the current save run and is reset to zero on each save
     * tap.
     */
    private int saveCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_schedule);

        binding.back8.setOnClickListener(v -> {
            finish();
        });
        binding.getCodeTv.setOnClickListener(v -> {
            dialogForIndex(0, date.length, value -> {
                // The strings are compared as text, which for zero-padded year-month-day matches
                // calendar order. An equal start and end gives 0 and is accepted.
                if (date[0].compareTo(date[1]) > 0) {
                    ToastUtil.showMsg("开始时间必须小于结束时间");
                    return;
                }
                ScheduleBean.Rows rows = new ScheduleBean.Rows();
                // saveSchedule splits this space-joined pair again, so neither part may contain a
                // space.
                rows.setDate(date[0] + " " + date[1]);
                rowsList.add(rows);
                adapter.notifyDataSetChanged();
            });
        });

        adapter = new BaseRecyclerAdapter<ScheduleBean.Rows>(context, R.layout.item_shecdule_date, (ArrayList<ScheduleBean.Rows>) rowsList) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, ScheduleBean.Rows data, int position) {
                holder.setText(R.id.dateTv, data.getDate());
                holder.setClickListener(R.id.leftLL, v -> {
                    // The row's position is stored on the bean before it goes to the editor, so
                    // the result can be written back to the same slot.
                    data.setIndex(position);
                    ScheduleEditDate.startActForResult(context, data);
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.saveTv.setOnClickListener(v -> {
            if (rowsList.size() == 0) {
                ToastUtil.showMsg("请添加日期");
                return;
            }
            // Every row is checked, and any row whose schedule is null or empty blocks the whole
            // save.
            boolean allHaveSchedule = true;
            for (int i = 0; i < rowsList.size(); i++) {
                if (rowsList.get(i).getSchedule() == null || rowsList.get(i).getSchedule().size() == 0) {
                    allHaveSchedule = false;
                }
            }
            if (!allHaveSchedule) {
                ToastUtil.showMsg("缺少时段信息,请添加时段");
                return;
            }
            // The count is reset before sending, so a repeated tap after an error resends all rows
            // and counts again from zero.
            saveCount = 0;
            for (int i = 0; i < rowsList.size(); i++) {
                saveSchedule(rowsList.get(i));
            }
        });
    }

    private void saveSchedule(ScheduleBean.Rows rows) {
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String url = URLConstant.saveSchedule;
        Map<String, String> map = new HashMap<>();
        // spArr[0] is the start day and spArr[1] the end, so every row, including those returned
        // by ScheduleEditDate, must keep the "start end" form.
        String[] spArr = rows.getDate().split(" ");
        map.put("start_date", spArr[0]);
        map.put("end_date", spArr[1]);
        // The row's slots are sent as one JSON string produced by GsonUtil.
        map.put("rows", GsonUtil.GsonString(rows.getSchedule()));
        map.putAll(CommonUtils.getCommonParams());
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {
                        saveCount++;
                        // The screen finishes only when successful replies equal the row count.
                        // Any error reply leaves saveCount short, so the screen stays open.
                        if (saveCount == rowsList.size()) {
                            finish();
                        }
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An index of -1 marks a row not yet in the list. On delete such a row is ignored,
            // otherwise it is appended. Any other index replaces or removes that slot.
            ScheduleBean.Rows rows = (ScheduleBean.Rows) data.getSerializableExtra("data");
            boolean del = data.getBooleanExtra("del", false);
            if (del) {
                if (rows.getIndex() == -1) {
                    return;
                }
                // Removing a row shifts later rows down. Their stored indexes are refreshed when
                // they are next tapped, because the click handler sets the index from the current
                // position.
                rowsList.remove(rows.getIndex());
                adapter.notifyDataSetChanged();
                return;
            }
            if (rows.getIndex() == -1) {
                rowsList.add(rows);
            } else {
                rowsList.set(rows.getIndex(), rows);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * titles[index] labels each picker, so the len passed to dialogForIndex must not exceed
     * titles.length, which is 2.
     */
    private String[] titles = new String[]{"开始时间", "结束时间"};

    /**
     * Shows one picker per index from index up to len - 1, each confirm storing date[index]
     * and opening the next. When index reaches len, the callback runs with null. With
     * len 2 that is two pickers.
     */
    private void dialogForIndex(int index, int len, CommonCallback callback) {
        if (index >= len) {
            if (callback != null) {
                callback.call(null);
            }
            return;
        }
        WheelViewUtils.createDateTimeDialog(context, titles[index], "取消", "确定", 2)
                .setOkAndCancelCallBack((v, data) -> {
                    DateUtil.format(data, "yyyy年MM月dd日");
                    // Only confirming continues the chain, since the cancel callback is null.
                    // Cancelling a picker therefore stops it, and the final callback never runs.
                    date[index] = DateUtil.format(data, "yyyy-MM-dd");
                    dialogForIndex(index + 1, len, callback);
                    return false;
                }, null);
    }
}
