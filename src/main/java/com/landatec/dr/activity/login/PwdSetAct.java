/*
 * Lets the user choose a password after sign-in, then decides where they go next. resetPwd checks
 * that both fields are non-empty and posts them with the common fields and a token. Only when that
 * request succeeds does loadUserInfo fetch the profile, and its is_auth flag picks between the
 * home screen and the real-name screen. Two eye icons share changeVisi, and each keeps its own
 * visible or masked state in its own tag.
 */
package com.landatec.dr.activity.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActPwdSetBinding;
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
 * 设置密码
 */
public class PwdSetAct extends BaseAct {

    private ActPwdSetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_pwd_set);
        binding.back8.setOnClickListener(v -> {
            finish();
        });
        binding.pwdVisIv.setOnClickListener(v -> {
            changeVisi(v);
        });
        binding.rePwdVisIv.setOnClickListener(v -> {
            changeVisi(v);
        });
        binding.resetPwdTv.setOnClickListener(v -> {
            resetPwd();
        });
    }

    /**
     * Only emptiness is checked here: the two entries are sent unchanged as password and
     * password2, and a non-success reply shows the server's message.
     */
    private void resetPwd() {
        Map<String, String> params = new HashMap<>();
        String pwd = binding.pwdEt.getText().toString();
        String rePwd = binding.rePwdEt.getText().toString();

        // The first field is checked first, so with both fields empty the user sees only the first
        // prompt.
        if(StringUtil.isEmpty(pwd)){
            ToastUtil.showMsg("请输入密码");
            return;
        }
        if(StringUtil.isEmpty(rePwd)){
            ToastUtil.showMsg("请再次输入密码");
            return;
        }

        params.put("password", binding.pwdEt.getText().toString());
        params.put("password2", binding.rePwdEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        // Computed after every other entry is in the map, so it must stay the last put.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(URLConstant.setPasswd,
                params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse data) {
                        // The next screen is chosen only after the password is accepted, by asking
                        // for the user's profile.
                        loadUserInfo();
                    }

                    @Override
                    public void error(BaseStringResponse data) {
                        ToastUtil.showMsg(data.getMessage());
                    }
                });

            }
        });
    }



    /**
     * Sends no fields of its own, only the common ones plus the token derived from them.
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(URLConstant.userInfo,
                params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, UserInfoBean.class, new BaseResponseHandler.Response<UserInfoBean>() {
                    @Override
                    public void success(UserInfoBean data) {
                        // An is_auth of "1" goes home; any other value, e.g. "0", opens
                        // RealnameAuthAct.
                        if(data.getData().getIs_auth().equals("1")){
                            IntentHelp.startAct(context, HomeBottomAct.class, null);
                        }else {
                            IntentHelp.startAct(context, RealnameAuthAct.class, null);
                        }
                    }

                    @Override
                    public void error(UserInfoBean data) {
                        ToastUtil.showMsg(data.getMessage());
                    }

                });
            }
        });
    }

    /**
     * 密码可见不可见切换
     */
    private void changeVisi(View v) {
        // Each icon flips its own tag between "0" (plain text) and "1" (masked), so the two fields
        // toggle independently.
        v.setTag(v.getTag().equals("1") ? "0" : "1");
        String tag = (String) v.getTag();
        // The view id decides which field and icon change; any view other than rePwdVisIv is
        // treated as the first password icon.
        if (v.getId() == R.id.rePwdVisIv) {
            if (tag.equals("0")) {
                binding.rePwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.rePwdVisIv.setImageResource(R.mipmap.icon_register_eye);
            } else {
                binding.rePwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.rePwdVisIv.setImageResource(R.mipmap.icon_register_closeeye);
            }
            // Moves the cursor to the end of the text after the display mode changes.
            binding.rePwdEt.setSelection(binding.rePwdEt.getText().length());
        } else {
            if (tag.equals("0")) {
                binding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.pwdVisIv.setImageResource(R.mipmap.icon_register_eye);

            } else {
                binding.pwdVisIv.setImageResource(R.mipmap.icon_register_closeeye);
                binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.pwdEt.setSelection(binding.pwdEt.getText().length());
        }
    }
}
