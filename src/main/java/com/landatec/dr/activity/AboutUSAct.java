/*
 * About screen that shows the cache size, the stored phone number and the installed version, and
 * offers cache clearing, an update download and account cancellation. loadData fetches the latest
 * server version and leaves two pieces of shared state for the click handlers: versionBean, and
 * the tag on the update dot. The dot's tag is true when the versions differ and false when they
 * match. Cancelling the account ends in outLogin, which wipes preferences, clears the push
 * binding, finishes the tracked activities and opens the intro screen.
 */
package com.landatec.dr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.activity.setting.VersionDescAct;
import com.landatec.dr.appupdate.AppInnerDownLoder;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.VersionBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActAboutInfoBinding;
import com.landatec.dr.jg.PushUtil;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DataCleanManager;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 关于我们
 */
public class AboutUSAct extends BaseAct {

    private ActAboutInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any listener below is attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.act_about_info);
        binding.back8.setOnClickListener(v -> finish());
        binding.clearCacheRl.setOnClickListener(v -> {
            DataCleanManager.clearAllCache(context);
            // After clearing, the label shows a fixed "0KB" instead of a recomputed size.
            binding.clearTv.setText("0KB");
        });
        // If computing the size throws, the label keeps its layout default.
        try {
            binding.clearTv.setText(DataCleanManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows an empty string when no phone number is stored.
        binding.phoneTv.setText(PreferenceUtil.getString("userPhone", ""));
        binding.versionTv.setText(CommonUtils.getVersionName(context));
        // Relies on versionBean, which loadData sets only when the version request succeeds; until
        // then the tap does nothing.
        binding.versionDescRl.setOnClickListener(v -> {
            if (versionBean != null) {
                VersionDescAct.startAct(context, versionBean.getData().getContent());
            }
        });
        binding.verUpdRl.setOnClickListener(v -> {
            // A tag of true is set only when loadData found a server version different from the
            // installed one. Before the version request succeeds there is no tag, and the tap does
            // nothing.
            if (binding.dot.getTag() == null) {
                return;
            }
            // A tag of false means the server version equals the installed one.
            if (!(boolean) binding.dot.getTag()) {
                ToastUtil.showMsg("已是最新版本");
                return;
            }
            SimpleDialogUtil.showBaseDialog("是否需要下载最新版本?", "取消", "确定", context, new SimpleDialogUtil.OnDialogListener() {
                @Override
                public void onConfirm(String s) {
                    String title = getString(R.string.app_name);
                    String desc = getString(R.string.base_version_update_content);
                    String url = getString(R.string.base_version_update);
                    // versionBean is non-null here, because a true tag is only set in the success
                    // callback after versionBean is assigned.
                    AppInnerDownLoder.downLoadApk(context, versionBean.getData().getUrl());
                }

                @Override
                public void onCancel(String s) {

                }
            });
        });
        // Cancellation runs only after the user confirms in the dialog.
        binding.writtenOff.setOnClickListener(v -> SimpleDialogUtil.showBaseDialog("确认注销账号吗?", "取消", "确定", context, new SimpleDialogUtil.OnDialogListener() {
            @Override
            public void onConfirm(String s) {
                writtenOff();
            }

            @Override
            public void onCancel(String s) {
            }
        }));
        loadData();
    }

    /**
     * Stays null until the version request succeeds.
     */
    VersionBean versionBean;

    private void loadData() {
        final String url = URLConstant.versionGetVersion;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("port", "2");
        map.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map after every other parameter is in it, so it has to be
        // added last.
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the dot stays untagged, so the update row stays inert.
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, VersionBean.class, new BaseResponseHandler.Response<VersionBean>() {
                    @Override
                    public void success(VersionBean bean) {
                        // The server version is written to the label first, and the comparison
                        // then reads it back. For example, installed "1.0.2" and server "1.0.3"
                        // show the dot and tag it true, while equal strings tag it false and leave
                        // the dot's visibility as it was.
                        binding.newVerTv.setText(bean.getData().getVersion());
                        versionBean = bean;
                        if (!CommonUtils.getVersionName(context).equals(binding.newVerTv.getText().toString())) {
                            binding.dot.setVisibility(View.VISIBLE);
                            binding.dot.setTag(true);
                        } else {
                            binding.dot.setTag(false);
                        }
                    }

                    @Override
                    public void error(VersionBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 注销账号
     */
    final void writtenOff() {
        final String url = URLConstant.writtenOff;
        Map<String, String> map = new HashMap<>();
        map.putAll(CommonUtils.getCommonParams());
        // The cancellation request carries only the common parameters plus the token built from
        // them.
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse response) {
                        outLogin();
                    }

                    @Override
                    public void error(BaseStringResponse response) {
                        // Code "100001" is handled the same way as success and logs the user out;
                        // any other code only shows the server message.
                        if (response.getCode().equals("100001")) {
                            outLogin();
                        } else {
                            ToastUtil.showMsg(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void outLogin() {
        // removeAll must come before writing key_firstApp as false, or the wipe would erase it.
        // Keeping it false lets initModule start the modules on the next launch.
        PreferenceUtil.removeAll();
        PreferenceUtil.commitBoolean("key_firstApp", false);
        PushUtil.clearBind(context);
        // The tracked activities are finished before the intro screen starts, so the new screen is
        // not among them.
        BaseApplication.instance.removeAllActivity();
        IntentHelp.startAct(context, AppIntroduce.class, null);
    }

}
