/*
 * Shows the wallet balance fetched when the screen is created, and links to the withdrawal and
 * bill screens. walletInfo posts the common parameters with a token. A success answer writes the
 * balance into moneyTv, an error answer shows its message, and a network failure shows a generic
 * toast.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.WalletBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActWalletInfoBinding;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的钱包
 */

public class WalletAct extends BaseAct {

    private ActWalletInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_wallet_info);
        binding.back8.setOnClickListener(v -> finish());
        // Passes the balance as the text currently in moneyTv. If the request has not answered
        // yet, WithdrawalAct gets whatever the view held from the layout.
        binding.txTv.setOnClickListener(v -> {
            WithdrawalAct.startAct(context, binding.moneyTv.getText().toString());
        });
        binding.zdTv.setOnClickListener(v -> {
            IntentHelp.startAct(context, BillAct.class,null);
        });

        walletInfo();
    }

    private void walletInfo() {
        String url = URLConstant.getWalletInfo;
        Map<String, String> map = new HashMap<>();
        map.putAll(CommonUtils.getCommonParams());
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                // flexResponseSuccess parses the answer as a WalletBean and routes it to success
                // or error. This request shows no loading dialog.
                BaseResponseHandler.flexResponseSuccess(response, WalletBean.class, new BaseResponseHandler.Response<WalletBean>() {
                    @Override
                    public void success(WalletBean bean) {
                        binding.moneyTv.setText(bean.getData().getBalance());
                    }

                    @Override
                    public void error(WalletBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }
}
