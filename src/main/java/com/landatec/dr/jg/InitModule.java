/*
 * Starts the JPush SDK for the given Application, with SDK debug logging switched on first.
 */
package com.landatec.dr.jg;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

public class InitModule {


    public static void onCreate(Application application) {
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(application);     		// 初始化 JPush

    }
}
