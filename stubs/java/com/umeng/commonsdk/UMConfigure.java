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
        initialized = context.getApplicationContext();
    }

    private static Context initialized;

    /** Whether init has run for the running application (a test's application is new, the static is not). */
    public static boolean getInitStatus() {
        return initialized != null && initialized == android.app.ActivityThread.currentApplication();
    }
}
