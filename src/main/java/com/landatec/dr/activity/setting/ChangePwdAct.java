/*
 * Changes the account password and, once the server accepts it, signs the user out to the login
 * screen. submitPwdChange checks that the old, new and confirm fields are not empty and stops at
 * the first empty one with a toast. It then posts all three with the common parameters and a
 * token. Unlike the phone screens, no loading dialog is shown around this request.
 */
package com.landatec.dr.activity.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.activity.login.AccountLoginAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActChangePwdBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePwdAct extends BaseAct {
    private ActChangePwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_change_pwd);
        binding.back8.setOnClickListener(v -> finish());
        binding.submitTv.setOnClickListener(v -> submitPwdChange());
    }

    private void submitPwdChange() {
        String url = URLConstant.modifyPasswd;
        Map<String, String> params = new HashMap();
        String oldPwdStr = binding.pwdEt.getText().toString();
        String newPwdStr = binding.newPwdEt.getText().toString();
        String newAginStr = binding.rePwdEt.getText().toString();
        // The checks run in field order, so only the first empty field is reported.
        if (StringUtil.isEmpty(oldPwdStr)) {
            ToastUtil.showMsg("请输入原密码");
            return;
        }
        if (StringUtil.isEmpty(newPwdStr)) {
            ToastUtil.showMsg("请输入新密码");
            return;
        }
        if (StringUtil.isEmpty(newAginStr)) {
            ToastUtil.showMsg("请输入确认密码");
            return;
        }
        // New and confirm values are both sent as typed, without being compared here.
        params.put("old_passwd", binding.pwdEt.getText().toString());
        params.put("new_passwd", binding.newPwdEt.getText().toString());
        params.put("confirm_passwd", binding.rePwdEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        // Added last so the token is computed over the passwords and common parameters, not over
        // itself.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse baseStringResponse) {
                        // Preferences are cleared first so that key_firstApp, written right after,
                        // survives the wipe as false.
                        PreferenceUtil.removeAll();
                        PreferenceUtil.commitBoolean("key_firstApp", false);
                        // Open activities are removed through the application before the login
                        // screen starts.
                        BaseApplication.instance.removeAllActivity();
                        IntentHelp.startAct(context, AccountLoginAct.class, null);
                    }

                    @Override
                    public void error(BaseStringResponse baseStringResponse) {
                        ToastUtil.showMsg(baseStringResponse.getMessage());
                    }
                });
            }
        });

    }
}
