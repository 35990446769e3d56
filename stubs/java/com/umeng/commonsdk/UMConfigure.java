// Stand-in for the Umeng SDK com.umeng.commonsdk: UMConfigure.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * There is no Umeng server here: this keeps the application context for ContextUtil.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        ContextUtil.setContext(context.getApplicationContext());
    }
}
