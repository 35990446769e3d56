/*
 * Takes the balance text from the intent and shows it. It then checks the amount typed in before
 * moving to WithdrawalMethodAct with that amount as a float.
 */
package com.landatec.dr.activity.me;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.databinding.ActWithdrawBinding;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

/**
 * 提现界面
 */

public class WithdrawalAct extends BaseAct {

    private ActWithdrawBinding binding;

    /**
     * The key "money" must match the getStringExtra call in onCreate.
     */
    public static void startAct(Context context, String money) {
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        IntentHelp.startAct(context, WithdrawalAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_withdraw);
        binding.back8.setOnClickListener(v -> finish());
        String money = getIntent().getStringExtra("money");
        binding.moneyTv.setText(money);
        binding.txTv.setOnClickListener(v -> {
            String txMoney = binding.txEt.getText().toString();
            // The field takes digits and one decimal point, so a lone point is the only text that
            // is no number.
            if (StringUtil.isEmpty(txMoney) || ".".equals(txMoney)) {
                ToastUtil.showMsg("请输入提现金额");
            } else {
                // The checks run in order: zero first, then above the balance. With a balance of
                // "100.5", typing "0.00" parses to 0 and is refused, "120" exceeds 100.5 and is
                // refused, and "80.5" passes.
                float value = Float.parseFloat(txMoney);
                if (value == 0) {
                    ToastUtil.showMsg("提现金额不能为0");
                } else if (value > Float.parseFloat(money)) {
                    ToastUtil.showMsg("提现金额不能超过最大金额!");
                } else {
                    WithdrawalMethodAct.startAct(context, value);
                }
            }
        });
    }
}
