/*
 * Second step of password reset. It shows the phone number passed in by startAct, lets the user
 * request a code again with a 60-second countdown on the button, and checks the typed code with
 * the commonCheckCode endpoint. When the server accepts the code, ResetPwdAct is opened with both
 * the number and the code. The resend request and the check both take the number from phoneTv,
 * which is set once in onCreate.
 */
package com.landatec.dr.activity.login;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActForgetPwdInputCodeBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ForgetPwdInputCodeAct extends BaseAct {

    private ActForgetPwdInputCodeBinding binding;

    /**
     * Builds the extras bundle that onCreate expects. Launching the screen without it makes
     * getExtras() return null, and onCreate throws.
     */
    public static void startAct(Context context, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        IntentHelp.startAct(context, ForgetPwdInputCodeAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_forget_pwd_input_code);
        binding.back8.setOnClickListener(v -> {
            finish();
        });
        String phone = getIntent().getExtras().getString("phone");
        binding.closeTv.setOnClickListener(v->{
            binding.codeEt.setText("");
        });
        binding.phoneTv.setText(phone);
        // The timer's first tick disables this button, so after that no further taps can start
        // another timer or request until the countdown ends.
        binding.getCodeTv.setOnClickListener(v -> {
            startTimer();
            smsCode();
        });
        binding.downStepTv.setOnClickListener((v) -> {
            codeCheck();
        });
    }

    /**
     * Shared by the timer ticks and reset by startTimer. It is only read and written on the UI
     * thread through runOnUiThread.
     */
    private int seconds = 60;

    private void startTimer() {
        // 每次重新获取验证码时重置倒计时
        seconds = 60;
        Timer timer = new Timer();
        // Ticks start at once and repeat every second. The first shows "60 s"; the 61st shows "0
        // s", cancels the timer and restores the retry label, so the countdown spans 60 seconds.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Stops ticking once the activity is destroyed; otherwise the Timer thread
                    // would keep posting updates to views that are gone.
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
                    // Runs after the zero check, so seconds ends at -1 after the last tick. The
                    // next startTimer resets it to 60.
                    seconds--;
                });
            }
        }, 0, 1000L);
    }

    /**
     * 发送重置密码的短信验证码
     */
    private void smsCode() {
        /// 1：请求接口
        String smsCode = URLConstant.smsCode;
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneTv.getText().toString());
        params.put("type", "3");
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

    private void codeCheck() {
        String commonCheckCode = URLConstant.commonCheckCode;
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneTv.getText().toString());
        // The code is posted exactly as typed, with no length check.
        params.put("code", binding.codeEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(commonCheckCode, params, new CallBackUtil.CallBackString() {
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
                        // Both values are read from the views when the response arrives and handed
                        // to ResetPwdAct.
                        ResetPwdAct.startAct(context,binding.phoneTv.getText().toString(),
                                binding.codeEt.getText().toString());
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
