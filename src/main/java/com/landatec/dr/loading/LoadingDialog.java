/*
 * Keeps at most one app-wide ProgressDialog in a static field. show first closes any dialog still
 * open, then builds and shows a new one. gone dismisses it and always clears the field, so a later
 * show or gone starts from nothing.
 */
package com.landatec.dr.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 全应用共用的一个加载框
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, int msgRes, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Resolves the text through the given context before delegating, so an unknown resource id
        // throws here.
        show(context, context.getString(msgRes), cancelable, listener);
    }

    /** 已在显示时先关掉旧的 */
    public static void show(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        gone();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // Touching outside never closes the dialog. When cancelable is true, the back key cancels
        // it and calls the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(listener);
        dialog.show();
    }

    /** 没有显示时什么也不做；页面已关闭时忽略 */
    public static void gone() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
        dialog = null;
    }
}
