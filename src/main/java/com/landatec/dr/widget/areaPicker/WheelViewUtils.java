/*
 * Factory helpers for the wheel pickers: a date-time dialog, a dialog with up to five columns, a
 * district dialog fed by a ready-made area tree, and an async district dialog. In the async
 * dialog, provinces come from bundled JSON and each lower level is fetched by posting its parent
 * id. Every factory builds the dialog with the same 32dp text size and black/transparent colours.
 * Each then shows the dialog before setting title, buttons and items, and returns it already
 * visible. Blank title or button texts are replaced with "". For the async dialog, responses are
 * read on the OkHttp thread and handed to the dialog on the main thread.
 */
package com.landatec.dr.widget.areaPicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landatec.dr.R;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jsc.kit.wheel.AddrBean;
import jsc.kit.wheel.JsonParseUtil;
import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.ColumnWheelDialog;
import jsc.kit.wheel.dialog.DateTimeWheelDialog;
import jsc.kit.wheel.dialog.DistrictSelectDialog;
import jsc.kit.wheel.dialog.DistrictSelectDialogAsync;
import jsc.kit.wheel.entity.DistrictSelectEntity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class WheelViewUtils {

    public static DateTimeWheelDialog createDateTimeDialog(Context cxt, String title, String cancel, String ok, int type) {
        // 时间范围
        Calendar c1 = Calendar.getInstance();
        // Start of range is 1 January 1930 at 00:00. Seconds and milliseconds are not cleared and
        // keep the current clock's values.
        c1.set(Calendar.YEAR, 1930);
        c1.set(Calendar.MONTH, Calendar.JANUARY);
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        Date startDate = c1.getTime();
        Calendar c2 = Calendar.getInstance();
        // Only the year is changed, so the end keeps today's month, day and time. Called on 15
        // March at 10:20, the range ends on 15 March 2030 at 10:20.
        c2.set(Calendar.YEAR, 2030);
        Date endDate = c2.getTime();
        // 显示文本的尺寸
        int size = CommonUtils.dp2px(32, cxt);
        // 文本正常的颜色
        int textColorNormal = cxt.getResources().getColor(R.color.black);
        // 离中心最远的文本的颜色
        int textColorFocus = cxt.getResources().getColor(R.color.transparent);
        // 初始化滚轮对话框
        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(cxt, size, textColorNormal,
                textColorFocus);
        // Shown before configuration, so the setters below act on a visible dialog.
        wheelDialog.show();
        // 配置ui
        wheelDialog.setTitle(StringUtil.isEmpty(title) ? "" : title);
        wheelDialog.configShowUI(type);
        wheelDialog.setCancelButton(StringUtil.isEmpty(cancel) ? "" : cancel);
        wheelDialog.setOKButton(StringUtil.isEmpty(ok) ? "" : ok);
        // 配置时间
        wheelDialog.setDateArea(startDate, endDate, true);
        // The initial selection is the current moment.
        wheelDialog.updateSelectedDate(new Date());
        return wheelDialog;
    }

    @SuppressWarnings("unchecked")
    public static ColumnWheelDialog createColumnWheelDialog(Context cxt, String title, String cancel, String ok, WheelItem[] column1Items,
                                                            WheelItem[] column2Items, WheelItem[] column3Items, WheelItem[] column4Items, WheelItem[] column5Items) {
        // 显示文本的尺寸
        int size = CommonUtils.dp2px(32, cxt);

        // 文本正常的颜色
        int textColorNormal = cxt.getResources().getColor(R.color.black);
        // 离中心最远的文本的颜色
        int textColorFocus = cxt.getResources().getColor(R.color.transparent);

        ColumnWheelDialog wheelDialog = new ColumnWheelDialog(cxt, size, textColorNormal, textColorFocus);
        wheelDialog.show();
        // 配置ui
        wheelDialog.setTitle(StringUtil.isEmpty(title) ? "" : title); // 修改标题

        wheelDialog.setCancelButton(StringUtil.isEmpty(cancel) ? "" : cancel); // 修改取消按钮

        wheelDialog.setOKButton(StringUtil.isEmpty(ok) ? "" : ok); // 修改确定按钮

        wheelDialog.setItemVerticalSpace(CommonUtils.dp2px(32, cxt));// 修改item间隔距离高度，单位为像素值

        // All five column arrays are forwarded unchanged.
        wheelDialog.setItems(column1Items, column2Items, column3Items, column4Items, column5Items);

        // Index 0 is selected in every column.
        wheelDialog.setSelected(0, 0, 0, 0, 0);// 依次设置每列选中的item

        return wheelDialog;
    }

    public static DistrictSelectDialog createDistrictSelectDialog(Context cxt, String title, String cancel, String ok, List<DistrictSelectEntity> entities) {
        // With no tree, nothing is created or shown and the caller gets null.
        if (entities == null)
            return null;
        // 显示文本的尺寸
        int size = CommonUtils.dp2px(32, cxt);
        // 文本正常的颜色
        int textColorNormal = cxt.getResources().getColor(R.color.black);
        // 离中心最远的文本的颜色
        int textColorFocus = cxt.getResources().getColor(R.color.transparent);

        DistrictSelectDialog wheelDialog = new DistrictSelectDialog(cxt, size, textColorNormal, textColorFocus, entities);
        wheelDialog.show();
        // 配置ui
        wheelDialog.setTitle(StringUtil.isEmpty(title) ? "" : title); // 修改标题

        wheelDialog.setCancelButton(StringUtil.isEmpty(cancel) ? "" : cancel); // 修改取消按钮

        wheelDialog.setOKButton(StringUtil.isEmpty(ok) ? "" : ok); // 修改确定按钮

        wheelDialog.setItemVerticalSpace(CommonUtils.dp2px(32, cxt));// 修改item间隔距离高度，单位为像素值

        // Only the province column is built here, one WheelItem per entity taking its id, area
        // code and name in that order. The city and county columns are given empty arrays below.
        WheelItem[] provinceItems = new WheelItem[entities.size()];
        // 省列表
        for (int i = 0; i < provinceItems.length; i++) {
            String code = entities.get(i).getId();
            String areaCode = entities.get(i).getCode();
            String name = entities.get(i).getName();
            provinceItems[i] = new WheelItem(code, areaCode, name);
        }
        wheelDialog.setItems(provinceItems, new WheelItem[0], new WheelItem[0]);
        // 设置地区
        wheelDialog.setSelected(0, 0, 0);
        return wheelDialog;

    }

    public static DistrictSelectDialogAsync createDistrictSelectDialogAsync(final Context cxt, String title, String cancel, String ok) {
        // 显示文本的尺寸
        int size = CommonUtils.dp2px(32, cxt);
        // 文本正常的颜色
        int textColorNormal = cxt.getResources().getColor(R.color.black);
        // 离中心最远的文本的颜色
        int textColorFocus = cxt.getResources().getColor(R.color.transparent);

        // 初始化滚轮对话框
        DistrictSelectDialogAsync wheelDialog = new DistrictSelectDialogAsync<WheelItem, WheelItem, WheelItem>(
                cxt, size, textColorNormal, textColorFocus) {
            @Override
            public List<WheelItem> getProvinceList() {
                // The province list comes from bundled JSON through JsonParseUtil, not from the
                // network. Numeric ids are turned into strings so they can be posted later as
                // parentId.
                String json = JsonParseUtil.getProvinceJson(cxt);
                Gson gson = new Gson();

                List<AddrBean> addrBeans = gson.fromJson(json, new TypeToken<List<AddrBean>>() {
                }.getType());

                List<WheelItem> provinceItems = new ArrayList<>();
                // 省列表
                for (AddrBean addrBean : addrBeans) {
                    provinceItems.add(new WheelItem(addrBean.getId() + "", addrBean.getAreaCode(), addrBean.getName()));
                }
                return provinceItems;
            }

            // Cities and counties use the same request, keyed only by the id of the selected
            // parent item.
            @Override
            public void getCityList(WheelItem province, Calldata<WheelItem> calldata) {
                // 耗时加载
                loadData(province, calldata);
            }

            @Override
            public void getCountyList(WheelItem city, Calldata<WheelItem> calldata) {
                // 耗时加载
                loadData(city, calldata);
            }
        };
        wheelDialog.show();
        // 配置ui
        wheelDialog.setTitle(StringUtil.isEmpty(title) ? "" : title); // 修改标题

        wheelDialog.setCancelButton(StringUtil.isEmpty(cancel) ? "" : cancel); // 修改取消按钮

        wheelDialog.setOKButton(StringUtil.isEmpty(ok) ? "" : ok); // 修改确定按钮

        wheelDialog.setItemVerticalSpace(CommonUtils.dp2px(32, cxt));// 修改item间隔距离高度，单位为像素值

        // The province list is loaded before setSelected, so index 0 refers to a loaded province.
        wheelDialog.baseInit(); // 加载省列表

        // 设置地区
        wheelDialog.setSelected(0, 0, 0);
        return wheelDialog;

    }

    /**
     * Posts the parent item's id. On a response, the body is read on the OkHttp callback thread.
     * Parsing and the calldata callback then run on the main looper because the dialog updates its
     * wheels from them.
     */
    private static void loadData(final WheelItem province, final DistrictSelectDialogAsync.Calldata<WheelItem> calldata) {
        requestUrl(province.getId(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() blocks until the
                // whole body has arrived.
                final String jsonData = response.body().string();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 在主线程回调数据
                            callDataInit(jsonData, calldata);
                        } catch (Exception e) {
                            // A malformed response or a missing "data" key ends here, and calldata
                            // is not called for that request.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Expects a JSON object whose "data" value holds a list of area records. Each record becomes a
     * WheelItem of id, area code and name, in the same order as the province list.
     */
    private static void callDataInit(String jsonData, DistrictSelectDialogAsync.Calldata<WheelItem> calldata) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonData);
        String data = jsonObject.getString("data");
        Gson gson = new Gson();
        List<AddrBean> cityBeans = gson.fromJson(data, new TypeToken<List<AddrBean>>() {
        }.getType());
        List<WheelItem> cityItems = new ArrayList<WheelItem>();
        // 下级地区列表
        for (AddrBean city : cityBeans) {
            cityItems.add(new WheelItem(city.getId() + "", city.getAreaCode(), city.getName()));
        }
        calldata.call(cityItems);
    }

    /**
     * Sends parentId as a form field, using a new client with a 20-second connect timeout for each
     * request. enqueue returns at once, and the callback runs on an OkHttp worker thread.
     */
    private static void requestUrl(String province_id, Callback callback) {
        // 提交表单数据
        FormBody formBody = new FormBody.Builder()
                .add("parentId", province_id)
                .build();
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url((String) null).post(formBody);

        // 添加头
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        Request request = requestBuilder.build();
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).build(); // 超时配置项
        Call call = client.newCall(request);
        //执行异步网络请求
        call.enqueue(callback);
    }
}
