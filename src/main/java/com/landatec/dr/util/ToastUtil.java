/*
 * Shows short toasts through the application instance, so they can be shown with no activity at
 * hand.
 */
package com.landatec.dr.util;

import android.content.Context;
import android.widget.Toast;

import com.landatec.dr.BaseApplication;

public class ToastUtil {

    public static void showMsg(String msg) {
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 字符串资源；用应用的 Context，页面已关闭时也能提示
     */
    public static void showMsg(Context context, int resId) {
        Toast.makeText(BaseApplication.instance, resId, Toast.LENGTH_SHORT).show();
    }
}
