/*
 * Phone-number login screen. It checks the number's length, asks the server for a login code and,
 * on success, opens InputCodeAct with the number; other controls clear the field, open password
 * login or start a WeChat authorization. On first launch it shows the privacy policy dialog:
 * refusing closes the screen, and accepting stores a flag so the dialog is skipped next time, then
 * initializes the application's modules.
 */
package com.landatec.dr.activity.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActAccoutLoginBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.um.um.ThreeLoginUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * <pre>
 * desc   :  登陆
 * </pre>
 */
public class AccountLoginAct extends BaseAct {
    private ActAccoutLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_accout_login);
        binding.closeTv.setOnClickListener(v -> binding.phoneEt.setText(""));
        binding.pwdLoginTv.setOnClickListener(v -> {
            IntentHelp.startAct(context, PwdLoginAct.class, null);
        });
        binding.wechatTv.setOnClickListener(v -> {
            ThreeLoginUtil.doOauthVerify(context, SHARE_MEDIA.WEIXIN, new ThreeLoginUtil.DefaultUMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                }
            });
        });
        binding.submitTv.setOnClickListener(v -> {
            smsCode();
        });

        // The flag defaults to true, so a fresh install with no stored value shows the dialog.
        if (PreferenceUtil.getBoolean("key_firstApp", true)) {
            SimpleDialogUtil.showWebDialog(context,
                    URLConstant.agreement + "YSZC", "用户隐私政策",
                    "不同意",
                    "同意",
                    new SimpleDialogUtil.OnDialogListener() {
                        @Override
                        public void onCancel(String message) {
                            finish();
                        }

                        @Override
                        public void onConfirm(String message) {
                            // Saved before initModule so that a later launch skips the dialog.
                            PreferenceUtil.commitBoolean("key_firstApp", false);
                            ((BaseApplication) getApplication()).initModule();
                        }
                    });
        }
    }

    /**
     * 发送短信验证码
     */
    private void smsCode() {
        // Only a minimum of 11 characters is enforced. Longer or non-digit input passes this check
        // and is sent as typed.
        if (binding.phoneEt.getText().toString().length() < 11) {
            ToastUtil.showMsg("请输入正确的手机号");
            return;
        }
        /// 1：请求接口
        String smsCode = URLConstant.smsCode;
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneEt.getText().toString());
        // Type "1" is the value the login screens send. The reset screens send "3" to the same
        // endpoint.
        params.put("type", "1");
        params.putAll(CommonUtils.getCommonParams());
        // getToken receives the map with every other entry already in place, so this put must stay
        // last.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(smsCode, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(AccountLoginAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                /// 2:结果回调
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {
                        // The number is read from the field again when the response arrives, so an
                        // edit made while the request was pending is what InputCodeAct receives.
                        InputCodeAct.startAct(binding.phoneEt.getText().toString(),context);
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }


    private void wechatLogin() {

    }
}
