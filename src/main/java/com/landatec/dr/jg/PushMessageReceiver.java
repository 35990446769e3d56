package com.landatec.dr.jg;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Counts the notifications that arrive and shows the count on the launcher badge; the home screen
 * resets it.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    public static int count = 0;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        count++;
        AppShortCutUtil.setCount(count, context);
    }
}
