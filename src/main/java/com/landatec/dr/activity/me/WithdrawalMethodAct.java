/*
 * Collects where a chosen withdrawal amount should be paid and submits the request. The amount
 * arrives as a float extra. onCreate sends it to a commission endpoint to show the fee, and fills
 * name and phone from the stored profile. Three option rows set type to 1, 2 or 3 and show that
 * option's input panel. The submit view runs tx, which checks the panel fields for the current
 * type, posts the amount, type and account details, and opens WithdrawalResultAct on success.
 */
package com.landatec.dr.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.umeng.socialize.utils.ContextUtil;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseSingleAttrResponse;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActWalletMethodBinding;
import com.landatec.dr.loading.LoadingDialog;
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

/**
 * 提现方式
 */

public class WithdrawalMethodAct extends BaseAct {

    private ActWalletMethodBinding binding;
    /**
     * Amount from the intent; it falls back to 0 when the extra is absent.
     */
    private float money;
    /**
     * Selected payout type, from 1 to 3. It starts at 1, so tx treats the first option as chosen
     * even before any row is tapped.
     */
    private int type = 1;

    public static void startAct(Activity context, float money) {
        Bundle bundle = new Bundle();
        bundle.putFloat("money", money);
        IntentHelp.startAct(context, WithdrawalMethodAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_wallet_method);
        binding.back8.setOnClickListener(v -> finish());

        ViewGroup viewGroups[] = {
                binding.zhifubTRL,
                binding.yhcRl,
                binding.qywxRl
        };
        // finalI gives each listener its own index, so the first row calls setSelect(0), the
        // second setSelect(1), and the third setSelect(2).
        for (int i = 0; i < viewGroups.length; i++) {
            int finalI = i;
            viewGroups[i].setOnClickListener(view -> setSelect(finalI));
        }
        binding.tjTv.setOnClickListener(view -> tx());

        money = getIntent().getFloatExtra("money", 0);
        // The float becomes text for the request, so an amount of 50 is sent as "50.0".
        setStatus(money + "");

        // The stored profile is read once here, not on every resume.
        UserInfoBean userInfoBean = GsonUtil.GsonToBean(PreferenceUtil.getString("userInfo", ""), UserInfoBean.class);
        binding.nameTv.setText(userInfoBean.getData().getTruename());
        binding.phoneTv.setText(userInfoBean.getData().getPhone());
    }

    /**
     * Validation stops at the first empty field of the current type and shows that field's
     * message. The dialog is shown and the request sent only when all checks pass.
     */
    private void tx() {
        if (type == 1) {
            if (StringUtil.isEmpty(binding.zhifubAccEt.getText().toString())) {
                ToastUtil.showMsg("请输入支付宝账号");
                return;
            }
        } else if (type == 2) {
            if (StringUtil.isEmpty(binding.yhkhEt.getText().toString())) {
                ToastUtil.showMsg("请输入银行卡号");
                return;
            }
            if (StringUtil.isEmpty(binding.yhkNameEt.getText().toString())) {
                ToastUtil.showMsg("请输入银行名称");
                return;
            }
            if (StringUtil.isEmpty(binding.yhkzhEt.getText().toString())) {
                ToastUtil.showMsg("请输入支行名称");
                return;
            }
        } else if (type == 3) {
            if (StringUtil.isEmpty(binding.wxAccEt.getText().toString())) {
                ToastUtil.showMsg("请输入微信账号");
                return;
            }
        }
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String url = URLConstant.cashCashApply;
        Map<String, String> map = new HashMap<>();
        // The amount is formatted as in setStatus, so 80.5 goes out as "80.5". Types 1 and 3 send
        // one account field; type 2 also sends the bank and branch names.
        map.put("money", money + "");
        map.put("type", type + "");
        if (type == 1) {
            map.put("account", binding.zhifubAccEt.getText().toString());
        } else if (type == 2) {
            map.put("account", binding.yhkhEt.getText().toString());
            map.put("bank_name", binding.yhkNameEt.getText().toString());
            map.put("branch_name", binding.yhkzhEt.getText().toString());
        } else if (type == 3) {
            map.put("account", binding.wxAccEt.getText().toString());
        }
        map.putAll(CommonUtils.getCommonParams());
        // The token is added after getToken has been handed the map holding every other parameter.
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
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
                    public void success(BaseStringResponse bean) {
                        // On success the result screen is opened; an error answer shows the
                        // server's message instead.
                        IntentHelp.startAct(context, WithdrawalResultAct.class, null);
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    private void setSelect(int type) {
        // Maps the row index to the type: index 0 gives type 1, index 1 gives type 2 and index 2
        // gives type 3, the same numbers tx checks and sends.
        this.type = type + 1;
        ImageView imageView[] = {
                binding.zhifubIv,
                binding.yhcIv,
                binding.qywxIv
        };
        ViewGroup viewGroups[] = {
                binding.zhifubLL,
                binding.yhcLL,
                binding.qywxLL
        };
        // All three icons are reset and all panels hidden before the chosen one is marked and
        // shown, so one panel is visible after any tap.
        for (int i = 0; i < imageView.length; i++) {
            imageView[i].setImageResource(R.mipmap.icon_choose_no1);
            viewGroups[i].setVisibility(View.GONE);
        }
        imageView[type].setImageResource(R.mipmap.icon_choose_yes1);
        viewGroups[type].setVisibility(View.VISIBLE);
    }


    private void setStatus(String money) {
        String url = URLConstant.getCommission;
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.putAll(CommonUtils.getCommonParams());
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The failure toast uses the context from ContextUtil rather than this activity.
                ToastUtil.showMsg(ContextUtil.getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.singleAttrRespSuccess(response, new BaseResponseHandler.Response<BaseSingleAttrResponse>() {

                    @Override
                    public void success(BaseSingleAttrResponse bean) {
                        // The returned money value is placed between the two fixed phrases, so a
                        // value of 2 shows as 本次提现将收手续费2元.
                        binding.txsxTv.setText("本次提现将收手续费" +
                                bean.getData().getMoney() + "元");
                    }

                    @Override
                    public void error(BaseSingleAttrResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }
}
