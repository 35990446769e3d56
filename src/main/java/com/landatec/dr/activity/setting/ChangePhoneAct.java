/*
 * Asks the server to send an SMS code to the phone number typed in, then opens the code-entry
 * screen for that number. smsCode posts the phone with type "4", the shared common parameters and
 * a token. A loading dialog shows while the request runs and is hidden on both failure and
 * response. Only a successful response moves on: a server error shows its message, and a network
 * failure shows a generic toast.
 */
package com.landatec.dr.activity.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActChangePhoneBinding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePhoneAct extends BaseAct {
    private ActChangePhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_change_phone);
        binding.back8.setOnClickListener(v -> finish());
        binding.submitTv.setOnClickListener(v -> {
            smsCode();
        });
    }


    private void smsCode() {
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String url = URLConstant.smsCode;
        Map<String, String> params = new HashMap();
        params.put("phone", binding.phoneEt.getText().toString());
        params.put("type", "4");
        params.putAll(CommonUtils.getCommonParams());
        // The token is added last so that it is computed over every other parameter, common ones
        // included, and is not part of its own input.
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
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse baseStringResponse) {
                        // Reads the field again, so the number passed on is whatever the field
                        // holds when the response arrives.
                        ChangePhoneInputCodeAct.startAct(context, binding.phoneEt.getText().toString());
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
