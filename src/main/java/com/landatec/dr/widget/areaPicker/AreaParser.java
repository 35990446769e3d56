/*
 * Builds a province, city and county picker dialog from area JSON and keeps the parsed tree in the
 * static entities field for reuse. getAreaInfo reuses that tree if set, otherwise reads the JSON
 * stored in preferences, otherwise fetches it from the server with a loading dialog shown. Both
 * the stored-copy path and the server path end in loadAndShow, which parses the JSON, stores it,
 * opens the dialog and re-enables the view passed in. The cached-tree path only opens the dialog.
 */
package com.landatec.dr.widget.areaPicker;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landatec.dr.R;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsc.kit.wheel.dialog.DistrictSelectDialog;
import jsc.kit.wheel.entity.DistrictSelectEntity;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaParser {
    /**
     * Parsed area tree; null until loadAndShow runs once in this process, after which getAreaInfo
     * uses it without reading preferences or the network.
     */
    private static List<DistrictSelectEntity> entities;

    /**
     * Maps the nested bean list onto three picker levels: each top item becomes a province entity,
     * its children become city entities and their children become district entities. Anything
     * below the third level is ignored.
     */
    private static List<DistrictSelectEntity> toAreaInfo(final String json) {

        Gson gson = new Gson();

        List<AreaInfoBean> areaInfoBeans = gson.fromJson(json, new TypeToken<List<AreaInfoBean>>() {
        }.getType());


        List<DistrictSelectEntity> district = new ArrayList<>();

        for (AreaInfoBean info1 : areaInfoBeans) {
            List<DistrictSelectEntity.CityEntity> city = new ArrayList<>();

            // The city list is passed in empty and filled by the loop below. A province with no
            // children keeps an empty list.
            DistrictSelectEntity entity = new DistrictSelectEntity(info1.getId(), info1.getArea_code(), info1.getArea_name(),
                    info1.getParent_id(), info1.getLevel(), null, null, city);

            district.add(entity);

            if (info1.getChildren() == null)   //判断省下是否市辖区

                continue;

            for (AreaInfoBean info2 : info1.getChildren()) {
                List<DistrictSelectEntity.CityEntity.DistrictEntity> districtEntityList = new ArrayList<>();
                // Same pattern one level down: a city with no children keeps an empty district
                // list.
                DistrictSelectEntity.CityEntity cityEntity = new DistrictSelectEntity.CityEntity(info2.getId(), info2.getArea_code(), info2.getArea_name(),
                        info2.getParent_id(), info2.getLevel(), null, null, districtEntityList);

                city.add(cityEntity);

                if (info2.getChildren() == null)   //判断市辖区下是否县级

                    continue;

                for (AreaInfoBean info3 : info2.getChildren()) {
                    DistrictSelectEntity.CityEntity.DistrictEntity districtEntity =
                            new DistrictSelectEntity.CityEntity.DistrictEntity(info3.getId(), info3.getArea_code(), info3.getArea_name(), info3.getParent_id());

                    districtEntityList.add(districtEntity);
                }
            }
        }
        return district;
    }

    public static void getAreaInfo(final View viewEnable, final DistrictSelectDialog.OnClickCallBack callBack) {

        final Context context = viewEnable.getContext();

        // Lookup order is memory, then preferences, then network.
        if (entities == null) {

            String areaInfo = PreferenceUtil.getString("areaInfo", null);

            if (StringUtil.isEmpty(areaInfo)) {

                loadArea(viewEnable, callBack);

            } else {

                try {
                    // A stored copy that no longer parses only prints a stack trace. No dialog
                    // opens and no fetch is made.
                    loadAndShow(new JSONArray(areaInfo), context, viewEnable, callBack);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } else {

            // createDistrictSelectDialog already shows the dialog, so only the OK callback is
            // attached here.
            DistrictSelectDialog districtSelectDialog = WheelViewUtils.createDistrictSelectDialog(context, context.getString(R.string.area_select),
                    context.getString(R.string.cancel), context.getString(R.string.confirm), entities);

            districtSelectDialog.setOkAndCancelCallBack(callBack, null);
        }
    }

    private static void loadArea(final View viewEnable, final DistrictSelectDialog.OnClickCallBack callBack) {
        final Context context = viewEnable.getContext();
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        Map<String, String> parmas = new HashMap<>();
        parmas.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map after the common parameters are copied in, so this
        // step must stay after putAll.
        parmas.put("token", CommonUtils.getToken(parmas));

        OkhttpUtil.okHttpPost(URLConstant.area, parmas, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {

                try {
                    // The loading dialog is hidden first on both the failure and the response
                    // path, before any parsing that might throw.
                    LoadingDialog.gone();

                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray areaInfo = jsonObject.optJSONArray("data");
                    // An error answer has no data: its message is shown.
                    if (areaInfo == null) {
                        ToastUtil.showMsg(jsonObject.optString("message"));
                        return;
                    }

                    // Running the parse and store on a successful fetch means later calls skip the
                    // request.
                    loadAndShow(areaInfo, context, viewEnable, callBack);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void loadAndShow(final JSONArray areaInfo, final Context context, final View viewEnable, final DistrictSelectDialog.OnClickCallBack callBack) {
        // The static field is set before the dialog is built. The dialog reads the same list that
        // later calls reuse.
        entities = toAreaInfo(areaInfo.toString());

        // Stores the JSON even when it was just read from preferences, which keeps both load paths
        // identical.
        PreferenceUtil.commitString("areaInfo", areaInfo.toString());

        DistrictSelectDialog districtSelectDialog = WheelViewUtils.createDistrictSelectDialog(context, context.getString(R.string.area_select),
                context.getString(R.string.cancel), context.getString(R.string.confirm), entities);

        districtSelectDialog.setOkAndCancelCallBack(callBack, null);

        // Re-enables the triggering view, but only once data has loaded and the dialog is open.
        viewEnable.setEnabled(true);
    }
}
