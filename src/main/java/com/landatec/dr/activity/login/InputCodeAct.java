/*
 * Login by SMS code. It shows the phone number from startAct, starts a 60-second resend countdown
 * as soon as it opens, and offers links to the privacy policy and the registration agreement.
 * Login requires the agreement checkbox, whose state lives in chooseIv's tag as 0 or 1. The login
 * request posts the number and the typed code, stores the returned user key and sid in
 * preferences, and opens PwdSetAct when set_passwd is "0" or HomeBottomAct otherwise.
 */
package com.landatec.dr.activity.login;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.LoginBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActInputCodeBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * <pre>
 * desc   : 输入验证码
 * </pre>
 */
public class InputCodeAct extends BaseAct {

    private ActInputCodeBinding binding;

    /**
     * Takes the phone first, unlike ForgetPwdInputCodeAct.startAct. onCreate needs the "phone"
     * extra placed here.
     */
    public static void startAct(String phone,Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        IntentHelp.startAct(context, InputCodeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_input_code);
        binding.back8.setOnClickListener(v -> {
            finish();
        });
        String phone = getIntent().getExtras().getString("phone");
        binding.closeTv.setOnClickListener(v->{
            binding.codeEt.setText("");
        });
        binding.phoneTv.setText(phone);
        binding.getCodeTv.setOnClickListener(v -> {
            startTimer();
            smsCode();
        });

        /// 隐私政策
        binding.zcTv.setOnClickListener(v -> {
            // The page is chosen by the suffix appended to URLConstant.agreement. The first-launch
            // dialog on AccountLoginAct uses the same "YSZC" suffix.
            WebAct.startAct(context, URLConstant.agreement + "YSZC", "隐私政策",null);
        });
        /// 注册协议
        binding.xieyiTv.setOnClickListener(v -> {
            WebAct.startAct(context, URLConstant.agreement + "ZCXYDR", "注册协议",null);
        });

        binding.loginTv.setOnClickListener(v -> {
            // 判断隐私协议是否选中
            int agreeStatus = Integer.parseInt(binding.chooseIv.getTag().toString());
            if (agreeStatus != 1) {
                ToastUtil.showMsg("请勾选隐私条款");
                return;
            }
            login();
        });

        // When the screen is opened from AccountLoginAct, a code was requested just before.
        // Starting the countdown here also keeps the resend button disabled until it ends.
        startTimer();

        binding.chooseIv.setOnClickListener(v -> {
            // Turns 0 into 1 and any other value into 0, then stores the result as an Integer so
            // the cast below is valid.
            int tag = Integer.parseInt(binding.chooseIv.getTag().toString()) == 0 ? 1 : 0;
            binding.chooseIv.setTag(tag);
            if (((int) binding.chooseIv.getTag()) == 1) {
                binding.chooseIv.setImageResource(R.mipmap.icon_choose_yes1);
            } else {
                binding.chooseIv.setImageResource(R.mipmap.icon_choose_no1);
            }
        });
    }

    /**
     * Countdown state shared by the timer ticks on the UI thread; startTimer resets it.
     */
    private int seconds = 60;

    private void startTimer() {
        seconds = 60;
        Timer timer = new Timer();
        // Same countdown as the reset flow: it goes from "60 s" down to "0 s" one second apart,
        // then re-enables the button. Destroying the activity cancels it early.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (isDestroyed()) {
                        timer.cancel();
                        return;
                    }
                    binding.getCodeTv.setText(seconds + " s");
                    binding.getCodeTv.setEnabled(false);
                    if (seconds == 0) {
                        timer.cancel();
                        binding.getCodeTv.setText("重新获取验证码");
                        binding.getCodeTv.setEnabled(true);
                    }
                    seconds--;
                });
            }
        }, 0, 1000L);
    }

    private void login() {
        String smsLogin = URLConstant.smsLogin;
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneTv.getText().toString());
        params.put("code", binding.codeEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(smsLogin, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }
            @Override
            public void onResponse(String response) {
                /// 2:结果回调
                BaseResponseHandler.flexResponseSuccess(response, LoginBean.class,new BaseResponseHandler.Response<LoginBean>() {
                    @Override
                    public void success(LoginBean bean) {
                        // The user key and sid are saved before either of the next screens opens.
                        PreferenceUtil.commitString("key_user_userkey", bean.getData().getUser_key());
                        PreferenceUtil.commitString("key_user_sid",bean.getData().getSid());
                        String set_passwd = bean.getData().getSet_passwd();
                        // Only the exact string "0" routes to PwdSetAct. Any other value, such as
                        // "1", opens HomeBottomAct.
                        if (set_passwd.equals("0")) {
                            IntentHelp.startAct(context, PwdSetAct.class,null);
                        } else {
                            IntentHelp.startAct(context, HomeBottomAct.class,null);
                        }
                    }

                    @Override
                    public void error(LoginBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }


    private void smsCode() {
        /// 1：请求接口
        String smsCode = URLConstant.smsCode;
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneTv.getText().toString());
        // Type "1" matches the code request made on AccountLoginAct, so a resend here asks for the
        // same kind of code.
        params.put("type", "1");
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(smsCode, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }
            @Override
            public void onResponse(String response) {
                /// 2:结果回调
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {

                    }
                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }
}
