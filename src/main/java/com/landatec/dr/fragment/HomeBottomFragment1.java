/*
 * Runs a home tab with a month header, seven-day pages of per-day time status, an order list
 * grouped by date, the user's profile, a sign prompt and a QR-scan entry. Choosing a month calls
 * resetMonthViewPage, which posts the month's date span to getTimeStatus. That response is paired
 * index by index with a local date array, and renderStatus splits it into seven-day PageFragments.
 * When defaultLoad is set, renderStatus then calls loadOrder for the first week, which pages
 * orders into rowsList, and renderOrderList regroups them for the RecyclerView. The month tag on
 * monthTv, page, startDate/endDate and defaultLoad are shared by the arrow, refresh and load-more
 * listeners and by the visibility callbacks.
 */
package com.landatec.dr.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.order.OrderDetailAct;
import com.landatec.dr.activity.room.RoomAct;
import com.landatec.dr.activity.sign.SignAct;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.adapter.SimgplePagerAdapter;
import com.landatec.dr.base.BaseFragment;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseSingleAttrResponse;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.OrderBean;
import com.landatec.dr.bean.po.OrderTime;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogSignBinding;
import com.landatec.dr.databinding.HomeBottomFragment1Binding;
import com.landatec.dr.fragment.calendar.PageFragment;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.jg.PushUtil;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import okhttp3.Call;

public class HomeBottomFragment1 extends BaseFragment {
    private HomeBottomFragment1Binding binding;
    /**
     * Week pages built by renderStatus, replaced on every status response.
     */
    private ArrayList<PageFragment> fragments;
    /**
     * Dates of the span currently requested from getTimeStatus; each status entry gets the date at
     * its own index.
     */
    private Date[] ranges;
    /**
     * Orders from every page loaded so far. Page 1 clears it and later pages append, so
     * renderOrderList always regroups the whole list.
     */
    private List<OrderBean.Rows> rowsList = new ArrayList<>();
    /**
     * One-based page sent to loadOrder. Load-more raises it, and refreshes, month changes and
     * visibility reloads set it back to 1.
     */
    private int page = 1;
    /**
     * First and last dates of the first week page, kept so onResume and setUserVisibleHint can
     * reload orders without rebuilding the calendar.
     */
    private String startDate, endDate;
    /**
     * defaultLoad decides whether renderStatus goes on to load orders; signDialogVisable stops a
     * second sign dialog from stacking on one that is still open.
     */
    private boolean defaultLoad, signDialogVisable;


    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reaches the views through this binding, so it must be set before
        // onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_bottom_fragment1, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile request runs asynchronously; its response is what later stores the phone
        // number that setPushId reads.
        loadUserInfo();
        binding.scanIv.setOnClickListener(v -> {
            // On API 23 and above the host activity is asked for permissions first; the capture
            // screen is then opened for a result that arrives in onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((HomeBottomAct)getActivity()).initPermission();
            }
            IntentHelp.startActForResult(fragment, CaptureActivity.class, null);
        });
        binding.leftIv.setOnClickListener(v -> {
            // The tag holds the raw, unbounded month index. Stepping below 0 or above 11 is
            // allowed and left to Calendar's year roll-over in resetMonthViewPage.
            int month = (Integer) binding.monthTv.getTag() -1;
            page = 1;
            // Arrow navigation only redraws the calendar; with defaultLoad false, renderStatus
            // skips loadOrder, so the order list keeps showing the previous selection.
            defaultLoad = false;
            resetMonthViewPage(month);
        });
        binding.rightIv.setOnClickListener(v -> {
            int month = (Integer) binding.monthTv.getTag() +1;
            page = 1;
            defaultLoad = false;
            resetMonthViewPage(month);
        });

        // Calendar months are zero-based, so this index matches what setDisplayMonth and the
        // arrows expect.
        int defaultMonth = Calendar.getInstance().get(Calendar.MONTH);
        defaultLoad = true;
        resetMonthViewPage(defaultMonth);

        // Pull-to-refresh rebuilds the current month from page 1 and, because defaultLoad is true,
        // reloads the first week's orders.
        binding.refreshLL.setOnRefreshListener(refreshLayout -> {
            page = 1;
            defaultLoad = true;
            resetMonthViewPage((Integer) binding.monthTv.getTag());
        });
        // Load-more refetches the month status before the next order page is requested through
        // renderStatus. A failure there calls finishLoading, which takes the page increment back.
        binding.refreshLL.setOnLoadmoreListener(refreshLayout -> {
            page++;
            defaultLoad = true;
            resetMonthViewPage((Integer) binding.monthTv.getTag());
        });
        binding.roomIv.setOnClickListener(v -> {
            IntentHelp.startAct(getContext(), RoomAct.class, null);
        });
        setPushId();
    }

    /**
     * Sends the push registration id for the stored phone. Nothing is sent while no phone has been
     * saved yet, for example before any profile response has arrived.
     */
    private void setPushId() {
        String url = URLConstant.doctorSetJpushId;
        Map<String, String> paramsMap = new HashMap<>();
        String phone = PreferenceUtil.getString("userPhone","");
        if (StringUtil.isEmpty(phone)){
            return;
        }
        paramsMap.put("jpush_id", PushUtil.bindAndGet(getContext(), phone));
        paramsMap.putAll(CommonUtils.getCommonParams());
        // The token is computed from the entries already in the map, so it is added last; any
        // parameter put after it would not be part of its input.
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {

            }
        });
    }

    /**
     * For the current month the span starts today, because the calendar is left on the present
     * date. Other months start on day 1. A month such as 12 or -1 is normalised by the lenient
     * Calendar into the next or previous year.
     */
    private void resetMonthViewPage(int month) {
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.MONTH) != month){
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        Date firstDay = cal.getTime();
        Date lastDay = DateUtil.getLastDayForMonth(month);
        // This array must cover every entry the status response returns, because getTimeStatus
        // indexes it with the response's positions.
        ranges = DateUtil.getDateRange(cal.getTime(), DateUtil.getLastDayForMonth(month));
        getTimeStatus(DateUtil.format(firstDay, "yyyy-MM-dd"),
                DateUtil.format(lastDay, "yyyy-MM-dd"),
                ranges
        );
        // The label is set right away, while the status request is still in flight, so the arrows
        // read the new month even before the pages redraw.
        setDisplayMonth(month);
    }

    /**
     * Chunks the dated status entries into pages of seven. For example, 31 entries give pages of
     * 7, 7, 7, 7 and 3, and i/7 picks the page while i%7==0 opens a new one.
     */
    private void renderStatus(List<OrderTime.Data> dataList) {
        List<List<OrderTime.Data>> weekPageList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            int start = i/7;
            if (i%7==0)
                weekPageList.add(new ArrayList<>());
            weekPageList.get(start).add(dataList.get(i));
        }

        fragments = new ArrayList<>();
        for (int i = 0; i < weekPageList.size(); i++) {
            List<OrderTime.Data> list = weekPageList.get(i);
            PageFragment fragment = new PageFragment(getContext());
            fragment.setClickListener(v -> {
                // the list groups the orders by date: scroll to the tapped day's group
                String day = DateUtil.format(list.get((int) v).getDate(), "yyyy-MM-dd");
                Set<String> before = new TreeSet<>();
                for (OrderBean.Rows row : rowsList) {
                    // The groups in renderOrderList are TreeMap keys in the same text order. For
                    // example, with row dates 05-01, 05-01 and 05-03, tapping 05-03 counts one
                    // earlier date and scrolls to group 1. Text comparison follows date order
                    // while both sides use the zero-padded yyyy-MM-dd form.
                    if (row.getDate().compareTo(day) < 0) {
                        before.add(row.getDate());
                    }
                }
                int position = before.size();
                binding.recyclerView.scrollToPosition(position);
            });
            fragment.setDateList(list);
            fragments.add(fragment);
        }
        SimgplePagerAdapter pagerAdapter = new SimgplePagerAdapter(fragments);
        binding.dayViewPage.setAdapter(pagerAdapter);
        // Each response installs a fresh adapter, so the pager goes back to the first week
        // whichever page was shown before.
        binding.dayViewPage.setCurrentItem(0);
        binding.dayViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The first page's first and last dates become the order query range that the visibility
        // callbacks reuse.
        startDate = DateUtil.format(fragments.get(0).dateList.get(0).getDate(), "yyyy-MM-dd");
        int size = fragments.get(0).dateList.size() ;
        endDate = DateUtil.format(fragments.get(0).dateList.get(size-1).getDate(), "yyyy-MM-dd");
        // Orders load only after the calendar exists, so loadOrder always receives dates taken
        // from the current week pages.
        if (defaultLoad)
            loadOrder(startDate, endDate);
    }

    @SuppressLint("SetTextI18n")
    private void setDisplayMonth(int month) {
        // Wraps the unbounded index into 1 to 12 for display, even for negatives. For example, -1
        // gives (-1 + 12) % 12 + 1 = 12, and 12 gives 0 + 1 = 1.
        binding.monthTv.setText((month % 12 + 12) % 12 + 1 + "月");
        // The unwrapped value is stored, so repeated arrow taps keep counting across year
        // boundaries.
        binding.monthTv.setTag(month);
    }

    private void getTimeStatus(String startDate, String endDate, Date[] dateRange) {
        String url = URLConstant.getTimeStatus;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("start_time", startDate);
        paramsMap.put("end_time", endDate);
        paramsMap.putAll(CommonUtils.getCommonParams());
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, OrderTime.class, new BaseResponseHandler.Response<OrderTime>() {
                    @Override
                    public void success(OrderTime bean) {
                        List<OrderTime.Data> list = bean.getData();
                        // The server's entries carry no usable date here; each one gets
                        // dateRange[i], so response order must match the requested day order.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setDate(dateRange[i]);
                        }
                        renderStatus(list);
                    }

                    @Override
                    public void error(OrderTime bean) {
                        ToastUtil.showMsg(bean.getMessage());
                        // Ends the spinner started by refresh or load-more and, for later pages,
                        // takes the page increment back.
                        finishLoading();
                    }
                });
            }
        });

    }

    @SuppressLint("CheckResult")
    private void loadOrder(String startDate, String endDate) {
        String url = URLConstant.planIndex;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", "" + page);
        // Pages are twenty orders long. Only the start date is sent; the end date parameter is not
        // added to the request.
        paramsMap.put("limit", "20");
        paramsMap.put("start_date", startDate);
        paramsMap.putAll(CommonUtils.getCommonParams());
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
                finishLoading();
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, OrderBean.class, new BaseResponseHandler.Response<OrderBean>() {
                    @Override
                    public void success(OrderBean bean) {
                        // The first page resets the list. An empty first page shows the
                        // placeholder and returns before renderOrderList, so no adapter is
                        // installed for it.
                        if (page == 1) {
                            binding.refreshLL.finishRefresh();
                            rowsList.clear();
                            if (bean.getData().getRows().size() == 0) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.nothingLL.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.nothingLL.setVisibility(View.GONE);
                            }
                        } else binding.refreshLL.finishLoadmore();
                        rowsList.addAll(bean.getData().getRows());
                        renderOrderList();
                    }

                    @Override
                    public void error(OrderBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                        finishLoading();
                    }
                });
            }
        });
    }

    /** A failed request ends its refresh or load-more; a failed page is asked for again by the next load-more. */
    private void finishLoading() {
        // Page 1 is never decremented, so page stays at least 1. For example, a load-more raises
        // page from 2 to 3, a failure returns it to 2, and the next load-more asks for 3 again.
        if (page == 1) {
            binding.refreshLL.finishRefresh();
        } else {
            binding.refreshLL.finishLoadmore();
            page--;
        }
    }

    @SuppressLint("SetTextI18n")
    private void renderOrderList() {
        // The TreeMap keys on the date text, so groups come out in ascending key order whatever
        // order the pages arrived in. Rows that share a date collect in one Data holding them in
        // arrival order.
        Map<String, OrderBean.Data> dateMap = new TreeMap<>();
        for (int i = 0; i < rowsList.size(); i++) {
            String date = rowsList.get(i).getDate();
            if (dateMap.get(date) == null) {
                OrderBean.Data data = new OrderBean.Data();
                data.setTime(date);
                data.setRows(new ArrayList<>());
                dateMap.put(date, data);
            }
            dateMap.get(date).getRows().add(rowsList.get(i));
        }
        List<OrderBean.Data> combineList = new ArrayList<>();
        for (String key : dateMap.keySet()){
            combineList.add(dateMap.get(key));
        }

        // A new layout manager and adapter are created on every render, so the list is rebuilt
        // from rowsList each time.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<OrderBean.Data>(getContext(), R.layout.item_order_home, (ArrayList<OrderBean.Data>) combineList) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void bind(BaseRecyclerViewHolder holder, OrderBean.Data data, int position) {
                // Each date group hosts its own inner RecyclerView, whose adapter is built from
                // that group's rows when the outer item binds.
                BaseRecyclerAdapter adapter1 = new BaseRecyclerAdapter<OrderBean.Rows>(getContext(), R.layout.item_order_1, (ArrayList<OrderBean.Rows>) data.getRows()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bind(BaseRecyclerViewHolder holder, OrderBean.Rows bean, int position) {
                        holder.setText(R.id.nameTv, bean.getPatient_name());
                        holder.setImageUrl(R.id.imgCv, bean.getPatient_avatar(), R.mipmap.icon_logo);
                        holder.setText(R.id.dateTv, bean.getStart_time() + "-" + bean.getEnd_time());
                        String[] typeS = {"远程咨询", "远程诊断"};
                        // Type "1" and "2" select the first and second label; the server value is
                        // one-based while the array is zero-based.
                        holder.setText(R.id.typeTv, typeS[Integer.parseInt(bean.getType()) - 1]);
                        String[] status = {"待支付", "待确认", "待面诊", "已取消", "已超时", "已完成"};
                        int statusInt = Integer.parseInt(bean.getStatus());
                        // Status is used directly as a zero-based index into the six labels.
                        holder.setText(R.id.statusTv, status[statusInt]);
                        // Status 2 and 1 get their own accent colours and 3 a grey; 5 and every
                        // other value use the same dark text colour.
                        if (statusInt == 2)
                            holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_f83a3a));
                        else if (statusInt == 1)
                            holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_229f8e));
                        else if (statusInt == 5)
                            holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_1a1a1a));
                        else if (statusInt == 3)
                            holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_a8a8a8));
                        else
                            holder.setTextColor(R.id.statusTv, getResources().getColor(R.color.cr_1a1a1a));
                        // Tapping a row opens the order detail screen with that order's id.
                        holder.setClickListener(R.id.rootRl, v -> OrderDetailAct.startAct(getContext(), bean.getId()));
                    }
                };
                RecyclerView rv = (RecyclerView) holder.findViewById(R.id.recyclerView);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                rv.setAdapter(adapter1);
                String date = DateUtil.displayTime(data.getTime());
                holder.setText(R.id.dayTv, date);
                // The header shows the weekday alone when the displayed day text is longer than
                // three characters; otherwise it adds the month and day before the weekday.
                if (date.length() > 3){
                    holder.setText(R.id.timeTv, DateUtil.getWeek(data.getTime()));
                }else {
                    holder.setText(R.id.timeTv, DateUtil.getMonthDay(data.getTime()) + " " +
                            DateUtil.getWeek(data.getTime()));
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Fetches the profile, stores its fields and the raw response in preferences for other
     * screens, and fills the header. It runs at view creation and again on every resume.
     */
    private void loadUserInfo(){
        String url = URLConstant.userInfo;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommonUtils.getCommonParams());
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, UserInfoBean.class, new BaseResponseHandler.Response<UserInfoBean>() {
                    @Override
                    public void error(UserInfoBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }

                    @Override
                    public void success(UserInfoBean bean) {
                        // 头像
                        PreferenceUtil.commitString("phone", bean.getData().getImg());
                        // 用户姓名
                        PreferenceUtil.commitString("userName", bean.getData().getTruename());
                        // 是否认证
                        PreferenceUtil.commitString("userIsAuth", bean.getData().getIs_auth());
                        // 用户电话
                        PreferenceUtil.commitString("userPhone", bean.getData().getPhone());
                        // 性别
                        PreferenceUtil.commitString("userSex", bean.getData().getSex());
                        // 原始数据
                        PreferenceUtil.commitString("userInfo", response);
                        // The header is filled only after the values have been committed, from the
                        // same bean.
                        renderView(bean);
                    }
                });
            }
        });
    }

    private void renderView(UserInfoBean bean) {
        // The same default image serves as both the placeholder and the error image.
        ViewAdapter.setImageUri(binding.phoneCIV, bean.getData().getImg(), R.mipmap.icon_my_head_default, R.mipmap.icon_my_head_default);
        binding.nameTv.setText(bean.getData().getTruename());
        binding.addressTv.setText(bean.getData().getHospital());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The existence check repeats on every resume; dialogExistence's flag keeps repeated "0"
        // answers from opening stacked dialogs.
        isExistence();

        // Both dates are null until the first status response has been rendered, so a resume
        // before that loads no orders.
        if (startDate != null && endDate != null) {
            page = 1;
            loadOrder(startDate, endDate);
        }
        loadUserInfo();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible again it reloads page 1 of the same week, if a
        // calendar has already been built.
        if (isVisibleToUser) {
            if (startDate != null && endDate != null) {
                page = 1;
                loadOrder(startDate, endDate);
            }
        }
    }

    /**
     * is_existence 为 "0" 时弹出 dialog_sign 对话框
     */
    private void isExistence() {
        String url = URLConstant.isExistence;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(CommonUtils.getCommonParams());
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.singleAttrRespSuccess(response, new BaseResponseHandler.Response<BaseSingleAttrResponse>() {
                    @Override
                    public void error(BaseSingleAttrResponse response) {
                        ToastUtil.showMsg(response.getMessage());
                    }

                    @Override
                    public void success(BaseSingleAttrResponse response) {
                        // Any value other than "0" leaves the screen as it is and opens no dialog.
                        if (response.getData().getIs_existence().equals("0")) {
                            dialogExistence();
                        }
                    }
                });
            }
        });
    }

    private void dialogExistence() {
        // The flag stays set while the dialog is shown and is cleared only by the sign button, the
        // dialog's only exit since it cannot be cancelled.
        if (signDialogVisable) return;
        signDialogVisable = true;
        SimpleDialogUtil.showConsumeDialog(getActivity(), R.layout.dialog_sign, viewBinding -> {
            DialogSignBinding binding = (DialogSignBinding) viewBinding;
            // The Dialog is read from the root view's tag so the button handler can dismiss it.
            Dialog dialog = (Dialog) binding.getRoot().getTag();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Tapping sign closes the dialog, clears the flag so a later check can show it again,
            // and opens the sign screen.
            binding.signTv.setOnClickListener(v -> {
                dialog.dismiss();
                signDialogVisable = false;
                IntentHelp.startAct(getContext(), SignAct.class, null);
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is treated as a scan result, whatever the request or result code; a
        // missing intent ends handling here.
        if (data == null)
            return;
        //处理扫描结果
        String result = data.getStringExtra("result");
        // The scanned text is sent unchanged as the login code.
        loginRoom(result);
    }

    private void loginRoom(String roomNo) {
        // The loading dialog is hidden in both callbacks before the response is handled, so it
        // closes whether the request fails or succeeds.
        LoadingDialog.show(getActivity(), R.string.loadingFromInternet, false, null);
        String url = URLConstant.qrlogin;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", roomNo);
        paramsMap.putAll(CommonUtils.getCommonParams());
        paramsMap.put("token", CommonUtils.getToken(paramsMap));
        OkhttpUtil.okHttpPost(url, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void error(BaseStringResponse response) {
                        ToastUtil.showMsg(response.getMessage());
                    }

                    @Override
                    public void success(BaseStringResponse response) {

                    }
                });
            }
        });
    }
}
