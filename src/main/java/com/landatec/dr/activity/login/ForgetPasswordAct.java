/*
 * First step of password reset. It sends the typed phone number to the SMS code endpoint with type
 * "3" and, when the server accepts, opens ForgetPwdInputCodeAct for that number; a network failure
 * or a server error only shows a toast.
 */
package com.landatec.dr.activity.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActForgetPwdBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetPasswordAct extends BaseAct {
    private ActForgetPwdBinding binding;
    public static final String TAG = ForgetPasswordAct.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_forget_pwd);
        binding.submitTv.setOnClickListener(v -> {
            smsCode();
        });

        binding.back8.setOnClickListener(v->{
            finish();
        });
        binding.closeTv.setOnClickListener(v->{
            binding.phoneEt.setText("");
        });
    }

    /**
     * 发送重置密码的短信验证码
     */
    private void smsCode() {
        /// 1：请求接口
        String smsCode = URLConstant.smsCode;
        // No length check runs before the request, so whatever the field holds, even an empty
        // string, is posted.
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneEt.getText().toString());
        params.put("type", "3");
        params.putAll(CommonUtils.getCommonParams());
        // getToken is given the finished map, so the token is put after every other parameter.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(smsCode, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // R.string.internetWrong is shown for any transport failure, and no retry is
                // attempted.
                ToastUtil.showMsg(context, R.string.internetWrong);
            }
            @Override
            public void onResponse(String response) {
                /// 2:结果回调
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {
                        // The field is read again when the response arrives, so the number passed
                        // on is the current text, not the one that was sent.
                        ForgetPwdInputCodeAct.startAct(context, binding.phoneEt.getText().toString());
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
