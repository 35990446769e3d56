/*
 * Fetches a nested subject list from the server and shows it in a three-level wheel selection
 * dialog. loadSubject posts the common request parameters plus a token and shows a loading dialog
 * while it waits. On success, the response string goes to loadAndShow, which converts it with
 * toAreaInfo into nested DistrictSelectEntity lists, keeps them in the static entities field and
 * opens the dialog with the caller's confirm callback. On a network failure, the loading dialog is
 * hidden and an error toast is shown instead.
 */
package com.landatec.dr.activity.sign.util;

import android.content.Context;
import android.view.View;

import com.landatec.dr.R;
import com.landatec.dr.bean.po.SubjectListBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.WheelViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsc.kit.wheel.dialog.DistrictSelectDialog;
import jsc.kit.wheel.entity.DistrictSelectEntity;

import okhttp3.Call;

public class SubjectListDialogUtil {

    /**
     * Holds the tree from the most recent successful response and is replaced on each one; because
     * it is static, every caller shares it.
     */
    private static List<DistrictSelectEntity> entities;

    // 将科室列表解析为三级选择数据
    private static List<DistrictSelectEntity> toAreaInfo(final String res) {
        SubjectListBean subjectListBean = GsonUtil.GsonToBean(res, SubjectListBean.class);
        List<DistrictSelectEntity> dataList = new ArrayList<>();
        // Top-level items become DistrictSelectEntity objects, their children become CityEntity
        // objects and grandchildren become DistrictEntity objects; anything nested deeper is not
        // read, and DistrictEntity gets no deep value.
        for (SubjectListBean.Children children : subjectListBean.getData()) {
            List<DistrictSelectEntity.CityEntity> cities = new ArrayList<>();
            dataList.add(new DistrictSelectEntity(children.getId(), children.getNumber(), children.getTitle(), children.getPid(),children.getDeep(), null, null, cities));
            // An item whose children are null is still added to the result, with an empty city
            // list.
            if (children.getChildren() == null)continue;
            for (SubjectListBean.Children city : children.getChildren()) {
                List<DistrictSelectEntity.CityEntity.DistrictEntity> districts = new ArrayList<>();
                cities.add(new DistrictSelectEntity.CityEntity(city.getId(), city.getNumber(), city.getTitle(),city.getPid(),city.getDeep(), null, null, districts));
                if (city.getChildren() == null)continue;
                for (SubjectListBean.Children district : city.getChildren()) {
                    districts.add(new DistrictSelectEntity.CityEntity.DistrictEntity(district.getId(),district.getNumber(), district.getTitle(), district.getPid()));
                }
            }
        }
        return dataList;
    }

    public static void loadSubject(final View v, final DistrictSelectDialog.OnClickCallBack onClickCallBack) {
        final Context context = v.getContext();
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        String url = URLConstant.subjectList;
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map after the common parameters have been copied in, so
        // those entries are what getToken receives; the result is then stored under the key token.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                // The loading dialog is hidden before parsing, so it is gone even if building the
                // selection dialog fails.
                SubjectListDialogUtil.loadAndShow(response, context, v, onClickCallBack);
            }
        });
    }

    private static void loadAndShow(String res, Context context, View v, DistrictSelectDialog.OnClickCallBack onClickCallBack) {
        entities = toAreaInfo(res);
        WheelViewUtils.createDistrictSelectDialog(context, "选择科室", context.getString(R.string.cancel), context.getString(R.string.confirm), entities)
                .setOkAndCancelCallBack(onClickCallBack, null);
        // The view passed to loadSubject is enabled again only after the dialog has been built.
        v.setEnabled(true);
    }
}
