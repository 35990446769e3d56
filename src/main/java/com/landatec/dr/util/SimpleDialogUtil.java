/*
 * Shows two kinds of dialog. show inflates a data-binding layout into a title-less Dialog and
 * passes the binding to a CommonCallback before showing it. builder makes a two-button AlertDialog
 * whose buttons report their own text to an OnDialogListener; it is used for a plain message and
 * for a web page. Because the callback runs before show, it can set texts and click handlers on
 * the binding, and it finds the Dialog to dismiss through the root view's tag.
 */
package com.landatec.dr.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landatec.dr.base.CommonCallback;

/**
 * 弹框：数据绑定布局的弹框把 Dialog 放在根布局的 tag 里，回调拿到 binding 后自己设置按钮
 */
public class SimpleDialogUtil {

    public interface OnDialogListener {
        /**
         * message is the text of the button that was pressed, as builder passes it.
         */
        void onConfirm(String message);

        void onCancel(String message);
    }

    /** 居中弹框 */
    public static void showConsumeDialog(Context context, int layoutRes, CommonCallback callback) {
        show(context, layoutRes, Gravity.CENTER, callback);
    }

    /** 底部弹框 */
    public static void showBottomDialog(Context context, int layoutRes, CommonCallback callback) {
        show(context, layoutRes, Gravity.BOTTOM, callback);
    }

    /** 底部弹框 */
    public static void showGravityBottomDialog(Context context, int layoutRes, CommonCallback callback) {
        // Same gravity and full width as showBottomDialog.
        show(context, layoutRes, Gravity.BOTTOM, callback);
    }

    private static void show(Context context, int layoutRes, int gravity, CommonCallback callback) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background and corners show in
        // place of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            // Only bottom dialogs are stretched to full width; centred ones keep the window's
            // default width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The callback's code reads the Dialog back from this tag, so the tag is set before
        // callback.call.
        binding.getRoot().setTag(dialog);
        callback.call(binding);
        dialog.show();
    }

    public static void showBaseDialog(String message, String cancelText, String okText, Context context,
                                      OnDialogListener listener) {
        showBaseDialog(null, cancelText, okText, message, context, listener);
    }

    public static void showBaseDialog(String title, String cancelText, String okText, String message, Context context,
                                      OnDialogListener listener) {
        builder(context, title, cancelText, okText, listener).setMessage(message).show();
    }

    /**
     * 显示网页（如隐私政策）的弹框，只能点按钮关闭
     */
    public static void showWebDialog(Context context, String url, String title, String cancelText, String okText,
                                     OnDialogListener listener) {
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dp2px(360, context)));
        // Not cancelable, so the back key and outside touches leave it open until a button is
        // pressed.
        builder(context, title, cancelText, okText, listener).setView(frame).setCancelable(false).show();
    }

    private static AlertDialog.Builder builder(Context context, String title, String cancelText, String okText,
                                               OnDialogListener listener) {
        // listener is called only when a button is clicked, so it must be non-null by then.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(cancelText, (d, w) -> listener.onCancel(cancelText))
                .setPositiveButton(okText, (d, w) -> listener.onConfirm(okText));
    }
}
