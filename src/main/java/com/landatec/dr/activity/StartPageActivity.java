/*
 * Splash screen: it shows act_splash, then after one second finishes itself and opens AppIntroduce
 * when no user sid is stored, or HomeBottomAct when one is.
 */
package com.landatec.dr.activity;

import android.os.Bundle;
import android.os.Handler;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.StringUtil;

public class StartPageActivity extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_splash);

		// Read once before the delay, so the choice uses the value stored when the screen was
		// created.
		final String userSid = PreferenceUtil.getString("key_user_sid", "");

		// 延时后跳转
		new Handler().postDelayed(() -> {
			finish();

			if (StringUtil.isEmpty(userSid)) {//未登录
				IntentHelp.startAct(this.context, AppIntroduce.class, null);
			} else {//已登录
				IntentHelp.startAct(this.context, HomeBottomAct.class, null);

			}


		}, 1000);

	}

}
