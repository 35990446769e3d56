/*
 * Starts activities by class with an explicit Intent, adding the extras Bundle only when it is
 * non-null; the plain, clear-top and for-result methods all build that Intent through intent. The
 * for-result overloads that take no request code use REQUEST_CODE, so their callers cannot tell
 * those results apart by code.
 */
package com.landatec.dr.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class IntentHelp {

    /** 未指定请求码时用的请求码（只看 RESULT_OK 的页面用） */
    private static final int REQUEST_CODE = 100;

    public static void startAct(Context context, Class<?> cls, Bundle extras) {
        context.startActivity(intent(context, cls, extras));
    }

    /**
     * clearTop 为 true 时回到已在栈中的页面，并关闭它上面的页面
     */
    public static void startAct(Context context, Class<?> cls, Bundle extras, boolean clearTop) {
        Intent intent = intent(context, cls, extras);
        if (clearTop) {
            // With SINGLE_TOP added, an instance left at the top after clearing gets the intent in
            // onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    public static void startActForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(activity, cls, extras), requestCode);
    }

    public static void startActForResult(Activity activity, Class<?> cls, Bundle extras) {
        startActForResult(activity, cls, extras, REQUEST_CODE);
    }

    public static void startActForResult(Fragment fragment, Class<?> cls, Bundle extras) {
        fragment.startActivityForResult(intent(fragment.getContext(), cls, extras), REQUEST_CODE);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
