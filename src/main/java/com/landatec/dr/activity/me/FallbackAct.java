/*
 * Feedback form: the submit button posts the typed text, with the shared parameters and a token,
 * to the feedback endpoint. The header's right-hand button opens the list of earlier feedback. A
 * successful submission shows a toast and closes the screen; a rejected one shows the server's
 * message and keeps the text.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActFallbackBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FallbackAct extends BaseAct {

    private ActFallbackBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.act_fallback);
        binding.back8.setOnClickListener(v -> finish());

        // Opens the history list without closing this form.
        binding.rightTv.setOnClickListener(v -> IntentHelp.startAct(context, FallbackListAct.class, null));
        binding.tjTv.setOnClickListener(v -> tj());

    }

    private void tj() {
        String url = URLConstant.feedBackAdd;
        Map<String, String> params = new HashMap<>();
        String content = binding.backEt.getText().toString();
        // Empty input stops here with a prompt and sends nothing.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showMsg("请输入反馈意见");
            return;
        }
        params.put("content", content);
        params.putAll(CommonUtils.getCommonParams());
        // Computed after the shared parameters are added, since getToken receives the whole map.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure leaves the form open with its text, so the user can submit
                // again.
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse response) {
                        ToastUtil.showMsg("提交成功");
                        // Closing after success returns to whatever screen opened the form.
                        finish();
                    }

                    @Override
                    public void error(BaseStringResponse response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }
}
