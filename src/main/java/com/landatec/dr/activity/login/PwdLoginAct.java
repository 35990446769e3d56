/*
 * Phone-and-password sign-in screen. It wires the layout's buttons, checks the agreement box and
 * the phone length, then posts the credentials together with the common request fields and a token
 * derived from them. On a successful reply it stores the returned user key and sid in preferences.
 * It then opens either the set-password screen or the home screen, depending on the set_passwd
 * flag. The agreement checkbox and the eye icon keep their state in their view tags, which the
 * click handlers toggle and read back.
 */
package com.landatec.dr.activity.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.LoginBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActPwdLoginBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PwdLoginAct extends BaseAct {

    private ActPwdLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_pwd_login);
        binding.back8.setOnClickListener(v -> {
            finish();
        });

        // The code-login link only closes this screen, returning to whichever screen started it.
        binding.codeLoginTv.setOnClickListener(v -> {
            finish();
        });
        // Clears only the phone field; the password field is left as typed.
        binding.delIv.setOnClickListener(v -> {
            binding.accountEt.setText("");
        });
        binding.pwdVisIv.setOnClickListener(v -> {
            changeVisi(v);
        });
        binding.fgtTv.setOnClickListener(v -> {
            IntentHelp.startAct(context, ForgetPasswordAct.class, null);
        });
        binding.xieyiTv.setOnClickListener(v -> {
            WebAct.startAct(context, URLConstant.agreement + "ZCXYDR", "注册协议", null);
        });
        binding.zcTv.setOnClickListener(v -> {
            WebAct.startAct(context, URLConstant.agreement + "YSZC", "隐私政策", null);
        });
        binding.loginTv.setOnClickListener(v -> {
            // The checkbox state lives in its tag; toString followed by parseInt reads it whether
            // the tag holds a String or the Integer written by the checkbox handler below.
            if (Integer.parseInt(binding.chooseIv.getTag().toString()) != 1) {
                ToastUtil.showMsg("请勾选隐私条款");
                return;
            }
            login();
        });
        binding.wechatTv.setOnClickListener(v -> {

        });

        binding.chooseIv.setOnClickListener(v -> {
            // Flips the tag between 0 and 1 and stores it as an Integer, so the cast on the next
            // line holds; e.g. tag 0 becomes 1 and the checked icon is shown.
            v.setTag((Integer.parseInt(v.getTag().toString()) == 0) ? 1 : 0);
            if ((Integer) v.getTag() == 1) {
                binding.chooseIv.setImageResource(R.mipmap.icon_choose_yes1);
            } else {
                binding.chooseIv.setImageResource(R.mipmap.icon_choose_no1);
            }
        });

    }

    private void login() {
        // Only a minimum of 11 characters is enforced; longer or non-numeric input still goes to
        // the server.
        if (binding.accountEt.getText().toString().length() < 11) {
            ToastUtil.showMsg("请输入正确的手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.accountEt.getText().toString());
        params.put("password", binding.pwdEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map after phone, password and the common fields are in
        // it, so this put must stay last.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(URLConstant.LOGIN,
                params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, LoginBean.class, new BaseResponseHandler.Response<LoginBean>() {
                    @Override
                    public void success(LoginBean data) {
                        // Both session values are saved before either next screen is opened.
                        PreferenceUtil.commitString("key_user_userkey", data.getData().getUser_key());
                        PreferenceUtil.commitString("key_user_sid", data.getData().getSid());
                        // A set_passwd of "0" sends the user to PwdSetAct to choose a password;
                        // any other value goes straight home. This screen is not finished in
                        // either case.
                        if (data.getData().getSet_passwd().equals("0")) {
                            IntentHelp.startAct(context, PwdSetAct.class, null);
                        } else {
                            IntentHelp.startAct(context, HomeBottomAct.class, null);
                        }
                    }

                    @Override
                    public void error(LoginBean data) {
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
        // Tag "1" becomes "0" and anything else becomes "1"; "0" shows the password as plain text
        // and "1" masks it.
        v.setTag(v.getTag().equals("1") ? "0" : "1");
        String tag = (String) v.getTag();
        if (tag.equals("0")) {
            binding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.pwdVisIv.setImageResource(R.mipmap.icon_register_eye);

        } else {
            binding.pwdVisIv.setImageResource(R.mipmap.icon_register_closeeye);
            binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        binding.pwdEt.setSelection(binding.pwdEt.getText().length());
    }
}
