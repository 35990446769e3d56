/*
 * Intro screen that loads a doctor introduction page into a web view and opens account login when
 * the login text is tapped.
 */
package com.landatec.dr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.login.AccountLoginAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActAppIntroduceBinding;
import com.landatec.dr.util.IntentHelp;

public class AppIntroduce extends BaseAct {

    private ActAppIntroduceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_app_introduce);
        // The page address is URLConstant.getIntroduce with "introduce_doctor" appended directly,
        // with no separator added.
        binding.webView.loadUrl(URLConstant.getIntroduce+"introduce_doctor");

        binding.loginTv.setOnClickListener(v-> IntentHelp.startAct(context, AccountLoginAct.class,null));

    }
}
