/*
 * Final step of a password reset: startAct puts the phone number and code into the intent extras,
 * and the screen collects a new password twice. resetPwd checks that neither entry is empty, adds
 * the shared request parameters and a token, and posts everything to the forget-password endpoint.
 * On success every open activity is removed and the account login screen is started. Both eye
 * icons use changeVisi, which flips a tag on the tapped icon and switches the matching field
 * between hidden and plain text.
 */
package com.landatec.dr.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActResetPwdBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ResetPwdAct extends BaseAct {

    /**
     * Set once in onCreate; the click handlers and the network callbacks reach the views through
     * it.
     */
    private ActResetPwdBinding binding;

    /**
     * The keys phone and code must match the ones resetPwd reads back with getStringExtra.
     */
    public static void startAct(Context context, String phone, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        IntentHelp.startAct(context, ResetPwdAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_reset_pwd);

        binding.back8.setOnClickListener(v -> finish());

        // Both icons go to the same handler, which tells them apart by view id.
        binding.pwdVisIv.setOnClickListener(this::changeVisi);
        binding.rePwdVisIv.setOnClickListener(this::changeVisi);
        binding.resetPwdTv.setOnClickListener(v -> resetPwd());
    }

    private void resetPwd() {
        Map<String, String> params = new HashMap<>();
        // Values come from the extras set by startAct; a missing extra gives null here.
        params.put("phone", getIntent().getStringExtra("phone"));
        params.put("code", getIntent().getStringExtra("code"));
        String pwd = binding.pwdEt.getText().toString();
        String rePwd = binding.rePwdEt.getText().toString();
        // Only emptiness is checked, password first, so with both fields empty only the first
        // prompt shows. Both values go to the server as password and password2.
        if (StringUtil.isEmpty(pwd)) {
            ToastUtil.showMsg("请输入密码");
            return;
        }
        if (StringUtil.isEmpty(rePwd)) {
            ToastUtil.showMsg("请再次输入密码");
            return;
        }
        params.put("password2", binding.rePwdEt.getText().toString());
        params.put("password", binding.pwdEt.getText().toString());

        // The shared parameters go in before the token because getToken is handed the finished
        // map.
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(URLConstant.forgetPwd,
                params, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A transport failure only shows a toast; the entered passwords stay in
                        // place for another try.
                        ToastUtil.showMsg(context, R.string.internetWrong);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseResponseHandler.strRespSuccess(response,
                                new BaseResponseHandler
                                        .Response<BaseStringResponse>() {
                                    @Override
                                    public void success(BaseStringResponse response) {
                                        //关闭所有界面后回到登录界面
                                        BaseApplication.instance.removeAllActivity();
                                        IntentHelp.startAct(context, AccountLoginAct.class, null);
                                    }

                                    @Override
                                    public void error(BaseStringResponse response) {
                                        // When the server rejects the reset, its own message is
                                        // shown.
                                        ToastUtil.showMsg(response.getMessage());
                                    }
                                });
                    }
                });
    }

    /**
     * The tag holds the state: a tag of "1" becomes "0", which shows the text plainly with the
     * open-eye icon. Any other tag becomes "1", which masks the text with the closed-eye icon.
     * Tapping an icon tagged "1" reveals its field, and tapping again hides it.
     */
    private void changeVisi(View v) {
        String type = v.getTag().equals("1") ? "0" : "1";
        v.setTag(type);
        String s = (String) v.getTag();
        // rePwdVisIv controls the confirmation field; any other view id is treated as the first
        // password icon.
        if (v.getId() == R.id.rePwdVisIv) {
            if (s.equals("0")) {
                binding.rePwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.rePwdVisIv.setImageResource(R.mipmap.icon_register_eye);
            } else {
                binding.rePwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.rePwdVisIv.setImageResource(R.mipmap.icon_register_closeeye);
            }
            //光标移到末尾
            binding.rePwdEt.setSelection(binding.rePwdEt.getText().length());
        } else {
            if (s.equals("0")) {
                binding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.pwdVisIv.setImageResource(R.mipmap.icon_register_eye);
            } else {
                binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.pwdVisIv.setImageResource(R.mipmap.icon_register_closeeye);
            }
            //光标移到末尾
            binding.pwdEt.setSelection(binding.pwdEt.getText().length());
        }
    }
}
