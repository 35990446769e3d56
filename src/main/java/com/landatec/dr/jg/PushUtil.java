package com.landatec.dr.jg;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtil {

    /**
     * Sets the given mobile number as this device's JPush alias with sequence 0, then returns its
     * registration ID.
     */
    public static String bindAndGet(Context context, String mobileNumber) {
        JPushInterface.setAlias(context, 0, mobileNumber);
        return JPushInterface.getRegistrationID(context);

    }

    public static void clearBind(Context context) {
        // Removes the alias, reusing sequence 0.
        JPushInterface.deleteAlias(context, 0);
    }
}
