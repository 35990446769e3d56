/*
 * Downloads an APK over HTTP into an apk folder under the app's external storage directory while
 * showing progress, then opens it with the system package installer. Each downLoadApk overload
 * first sets SD_FOLDER, shows its progress UI, and starts a worker thread. That thread calls the
 * matching downloadFile overload, waits three seconds, calls installApk and dismisses the dialog.
 * The two downloadFile overloads share one read loop and differ only in how progress is shown.
 * bytes2kb is a separate size formatter.
 */
package com.landatec.dr.appupdate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.landatec.dr.R;
import com.landatec.dr.databinding.DialogUpdatePrecentBinding;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.SimpleDialogUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppInnerDownLoder {
    private static final String TAG = AppInnerDownLoder.class.getSimpleName();
    /**
     * 保存SD卡的文件夹
     */
    public static String SD_FOLDER;
    /**
     * Static so the worker thread can dismiss it; it is nulled in finally whether the download
     * succeeded or threw.
     */
    private static Dialog dialog;

    public static void downLoadApk(Context context, String downURL) {
        SD_FOLDER = Environment.getExternalStorageDirectory() + "/Android/data/" + CommonUtils.getPackageName(context) + "/apk/";
        // The callback receives the layout binding; the cast below relies on the root view's tag
        // holding the Dialog.
        SimpleDialogUtil.showConsumeDialog(context, R.layout.dialog_update_precent, o -> {
            DialogUpdatePrecentBinding binding = (DialogUpdatePrecentBinding) o;
            dialog = (Dialog) binding.getRoot().getTag();
            dialog.setCancelable(false);
            // Any exception from downloading, sleeping or installing is printed, and the dialog is
            // still dismissed.
            new Thread() {
                public void run() {
                    try {
                        // With a null appName, the path concatenation in downloadFile names the
                        // file "null.apk".
                        File file = downloadFile(downURL, null, binding);
                        sleep(3000);
                        installApk(context, file);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }finally {
                        dialog=null;
                    }
                }
            }.start();
        });
    }

    /**
     * Same flow, but with a ProgressDialog built here from title and message; appName becomes the
     * apk file name.
     */
    public static void downLoadApk(Context mContext, final String downURL, final String appName, String
            title, String message) {

        SD_FOLDER = Environment.getExternalStorageDirectory() + "/Android/data/" + CommonUtils.getPackageName(mContext) + "/apk/";
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog(mContext);
        pd.setCancelable(false);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(message);
        pd.setTitle(title);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadFile(downURL, appName, pd);
                    sleep(3000);
                    installApk(mContext, file);
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }


    /**
     * Copies the response body through a 1 KB buffer to SD_FOLDER + appName + ".apk" and returns
     * that file; the label updates are posted to the views.
     */
    private static File downloadFile(String httpUrl, String appName, DialogUpdatePrecentBinding binding) throws Exception {
        // Throws before any connection is opened when external storage is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new IOException("未发现有SD卡");
        }
        URL url = new URL(httpUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();//建立一个远程连接句柄，此时尚未真正连接
        conn.setConnectTimeout(5 * 1000);//设置连接超时时间为5秒
        InputStream is = conn.getInputStream();//获取输入流
        String path = SD_FOLDER + appName + ".apk";
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        // The maximum is the Content-Length in bytes, so progress is set in raw byte counts;
        // getContentLength returns -1 when the server sends no length.
        binding.progressBar.post(() -> binding.progressBar.setMax(conn.getContentLength()));
        float totalF = conn.getContentLength() / 1024f / 1024f;
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            binding.progressBar.setProgress(total);
            // Example: after 1,572,864 of 3,145,728 bytes, fen is 1.5 and totalF is 3.0, so the
            // labels read "50.0%" (ceil yields a double) and "1.50M/3.00M".
            float fen = total / 1024f / 1024f;
            binding.percentTv.post(() -> {
                binding.percentTv.setText(Math.ceil(fen / totalF * 100) + "%");
                binding.sizeTv.setText(String.format("%.2fM/%.2fM", fen, totalF));
            });
        }
        fos.close();
        bis.close();
        is.close();
        return file;
    }

    /**
     * Same copy loop, but Content-Length is read before getInputStream, and the ProgressDialog is
     * updated straight from the worker thread.
     */
    private static File downloadFile(String httpUrl, String appName, ProgressDialog pd) throws Exception {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new IOException("未发现有SD卡");
        }
        URL url = new URL(httpUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();//建立一个远程连接句柄，此时尚未真正连接
        conn.setConnectTimeout(5 * 1000);//设置连接超时时间为5秒
        int totalLen = conn.getContentLength();
        float totalF = totalLen / 1024f / 1024f;
        pd.setMax(conn.getContentLength());
        InputStream is = conn.getInputStream();//获取输入流
        String path = SD_FOLDER + appName + ".apk";
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(is);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        while ((len = bis.read(buffer)) != -1) {
            fos.write(buffer, 0, len);
            total += len;
            pd.setProgress(total);
            float fen = total / 1024f / 1024f;
            pd.setProgressNumberFormat(String.format("%.2fM/%.2fM", fen, totalF));
        }
        fos.close();
        bis.close();
        is.close();
        return file;
    }

    /**
     * 安装APK
     *
     * @param file 文件对象
     */
    private static void installApk(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority packageName + ".fileProvider" must match a provider declared in the
        // manifest whose paths cover the apk folder; otherwise getUriForFile throws and the
        // caller's catch dismisses the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //Android 7.0对私有文件的URI的访问限制，需要使用FileProvider
            Uri contentUri = FileProvider.getUriForFile(context, CommonUtils.getPackageName(context) + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //增加读权限
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * 获取本地应用程序版本
     */
    private static double getLocalVersion(Context context) {
        // Returns 0.0 if the package lookup fails; otherwise versionName is parsed as a double, so
        // "1.2" gives 1.2 and a non-numeric name throws NumberFormatException.
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "获取应用程序版本失败，原因：" + e.getMessage());
            return 0.0;
        }
        return Double.valueOf(pi.versionName);
    }

    /**
     * Rounds up to two decimals and prints MB only above 1.00 MB, otherwise KB. Example: 1,048,576
     * bytes is exactly 1.00, not greater, so it prints "1024.0KB"; 1,048,577 bytes rounds up to
     * 1.01 and prints "1.01MB".
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal mgShiftValue = new BigDecimal(1024 * 1024);
        float mb = filesize.divide(mgShiftValue, 2, BigDecimal.ROUND_UP).floatValue();
        if (mb > 1.00) {
            return mb + "MB";
        } else {
            BigDecimal kbShiftValue = new BigDecimal(1024);
            return filesize.divide(kbShiftValue, 2, BigDecimal.ROUND_UP).floatValue() + "KB";
        }
    }
}
