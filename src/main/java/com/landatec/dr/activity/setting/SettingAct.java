/*
 * Runs the settings screen: it shows an auto-confirm switch, the account phone number, a
 * change-password link and logout. The switch state is read from the "userInfo" JSON cached in
 * preferences and kept in the bean field. Tapping the switch posts to the server, and only a
 * successful reply flips the cached flag, saves it back and redraws the icon. The phone number
 * comes from a separate config request made at creation. Logout wipes preferences, clears push
 * binding and closes registered activities before opening the intro screen.
 */
package com.landatec.dr.activity.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.umeng.socialize.utils.ContextUtil;
import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.activity.AppIntroduce;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseSingleAttrResponse;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActSettingBinding;
import com.landatec.dr.jg.PushUtil;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SettingAct extends BaseAct {
    private ActSettingBinding binding;
    /**
     * User info parsed from preferences by loadStatus; setStatus changes its is_auto flag and
     * writes the whole bean back as JSON, so both methods share this one copy.
     */
    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_setting);
        binding.back8.setOnClickListener(v -> finish());
        binding.changePwdTv.setOnClickListener(v -> {
            IntentHelp.startAct(context, ChangePwdAct.class, null);
        });
        // loadStatus draws the switch at once from cached data, while getConfig fills the phone
        // number later when its asynchronous reply arrives.
        loadStatus();
        getConfig();
        // The request carries only the common parameters and token, not the wanted state; the
        // local flag is inverted only after the server reports success.
        binding.autoConfirmIv.setOnClickListener(v -> {
            setStatus();
        });
        binding.outloginTv.setOnClickListener(v -> {
            SimpleDialogUtil.showBaseDialog("确认退出登录吗?", "取消", "确定", context, new SimpleDialogUtil.OnDialogListener() {
                @Override
                public void onConfirm(String message) {
                    // Every preference is removed, including the cached user info and token data,
                    // and then key_firstApp is written back as false.
                    PreferenceUtil.removeAll();
                    PreferenceUtil.commitBoolean("key_firstApp", false);
                    PushUtil.clearBind(context);
                    // Activities registered with the application are closed before AppIntroduce is
                    // started.
                    BaseApplication.instance.removeAllActivity();
                    IntentHelp.startAct(context, AppIntroduce.class, null);
                }

                @Override
                public void onCancel(String message) {

                }
            });
        });
    }

    private void loadStatus() {
        // Requires a cached "userInfo" entry that parses to a bean with non-null data and is_auto;
        // otherwise this line fails. is_auto "1" selects the open icon, and any other value
        // selects the closed one.
        bean = GsonUtil.GsonToBean(PreferenceUtil.getString("userInfo", ""), UserInfoBean.class);
        binding.autoConfirmIv.setImageResource(bean.getData().getIs_auto().equals("1") ? R.mipmap.icon_my_setting_open : R.mipmap.icon_my_setting_close);
    }

    private void setStatus() {
        String URL = URLConstant.settingSetPlanSwitch;
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommonUtils.getCommonParams());
        mMap.put("token", CommonUtils.getToken(mMap));
        OkhttpUtil.okHttpPost(URL, mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(ContextUtil.getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse baseStringResponse) {
                        // Inverts the cached flag: "1" becomes "0", and any other value, such as
                        // "0", becomes "1".
                        bean.getData().setIs_auto(bean.getData().getIs_auto().equals("1") ? "0" : "1");
                        // Persisting before loadStatus matters, because loadStatus re-reads
                        // preferences and replaces bean; without the save the icon would revert.
                        PreferenceUtil.commitString("userInfo", GsonUtil.GsonString(bean));
                        loadStatus();
                    }

                    @Override
                    public void error(BaseStringResponse baseStringResponse) {
                        ToastUtil.showMsg(baseStringResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Fetches server config and uses only the phone field; an error reply is ignored, so the phone
     * text stays at its layout default.
     */
    private void getConfig() {
        String URL = URLConstant.configGetConfig;
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommonUtils.getCommonParams());
        mMap.put("token", CommonUtils.getToken(mMap));
        OkhttpUtil.okHttpPost(URL, mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(ContextUtil.getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.singleAttrRespSuccess(response, new BaseResponseHandler.Response<BaseSingleAttrResponse>() {
                    @Override
                    public void success(BaseSingleAttrResponse baseSingleAttrResponse) {
                        binding.phoneTv.setText(baseSingleAttrResponse.getData().getPhone());
                    }

                    @Override
                    public void error(BaseSingleAttrResponse baseSingleAttrResponse) {

                    }
                });

            }
        });
    }
}
