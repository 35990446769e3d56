/*
 * Base activity that applies the saved language before super.onCreate so resources load in it,
 * makes the status bar translucent, and registers itself in BaseApplication's activity list.
 */
package com.landatec.dr.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.StatusBarUtil;

/**
 * activity的基类
 */
public abstract class BaseAct extends AppCompatActivity {

	public Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CommonUtils.switchLanguage(this);
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarTranslucent(this, 255);
		addActivity(this);
		context = this;
		Log.d("activity", this.getClass().getName());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void addActivity(Activity mActivity) {
		if (BaseApplication.instance != null) {
			BaseApplication.instance.addActivity(mActivity);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removal goes straight to the static list, even when registration was skipped because
		// BaseApplication.instance was null.
		BaseApplication.mActivitys.remove(this);
	}
}
