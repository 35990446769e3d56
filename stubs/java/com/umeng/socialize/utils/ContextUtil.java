// Stand-in for the Umeng share/sign-in SDK com.umeng.socialize: utils.ContextUtil.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The application context UMConfigure.init was given, or the running application before that.
 */
public class ContextUtil {

    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
