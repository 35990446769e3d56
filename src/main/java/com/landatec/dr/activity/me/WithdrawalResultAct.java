/*
 * Shows the withdrawal result layout and wires two taps: the back view finishes just this screen,
 * while the text view calls the application-wide removeActForNum with 4 and does not call finish
 * itself.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.databinding.ActWithdrawResultBinding;

public class WithdrawalResultAct extends BaseAct {

    private ActWithdrawResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_withdraw_result);

        binding.back8.setOnClickListener(v -> finish());

        binding.txTv.setOnClickListener(v -> {
            BaseApplication.instance.removeActForNum(4);
        });
    }
}
