package com.landatec.dr.jg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher badge: the count goes to the launcher in the BADGE_COUNT_UPDATE broadcast that
 * badge-aware launchers read.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher == null ? null : launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
