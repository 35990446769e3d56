/*
 * Second step of changing the phone number: shows the number passed in, lets the user resend the
 * SMS code, and submits the number with the typed code. startAct packs the number under "phone",
 * which onCreate reads into phoneTv. Both requests read the number back from phoneTv, so they use
 * the number the previous screen sent. Each request shows a loading dialog, hides it on failure or
 * response, and computes the token last over all other parameters. A successful change calls
 * removeActForNum(3) on the application instance.
 */
package com.landatec.dr.activity.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActChangePhoneInputCodeBinding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePhoneInputCodeAct extends BaseAct {

    /**
     * The key must match the one read in onCreate.
     */
    public static void startAct(Context context, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        IntentHelp.startAct(context, ChangePhoneInputCodeAct.class, bundle);
    }

    private ActChangePhoneInputCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_change_phone_input_code);
        binding.back8.setOnClickListener(v -> finish());
        // getExtras is dereferenced directly, so this screen depends on being started through
        // startAct with a bundle.
        String phone = getIntent().getExtras().getString("phone");

        // Clears only the code field; the number is shown as text and cannot be edited here.
        binding.closeTv.setOnClickListener(v -> binding.codeEt.setText(""));
        binding.phoneTv.setText(phone);
        binding.getCodeTv.setOnClickListener(v -> smsCode());
        binding.downStepTv.setOnClickListener(v -> changePhone());
    }

    private void changePhone() {
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String url = URLConstant.savePhone;
        Map<String, String> params = new HashMap();
        params.put("phone", binding.phoneTv.getText().toString());
        // The code is sent as typed, even when empty; any rejection comes back through error and
        // is shown as a toast.
        params.put("code", binding.codeEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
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
                        BaseApplication.instance.removeActForNum(3);
                    }

                    @Override
                    public void error(BaseStringResponse baseStringResponse) {
                        ToastUtil.showMsg(baseStringResponse.getMessage());
                    }
                });
            }
        });
    }

    private void smsCode() {
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String url = URLConstant.smsCode;
        Map<String, String> params = new HashMap();
        params.put("phone", binding.phoneTv.getText().toString());
        // Same request and type "4" as the first screen sends, so this asks for a new code for the
        // same number.
        params.put("type", "4");
        params.putAll(CommonUtils.getCommonParams());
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
                    // With an empty success branch, a resent code gives no confirmation beyond the
                    // loading dialog closing.
                    @Override
                    public void success(BaseStringResponse baseStringResponse) {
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
