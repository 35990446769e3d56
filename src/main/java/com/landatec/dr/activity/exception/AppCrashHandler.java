/*
 * Records uncaught exceptions for the whole process. Once init installs the shared instance as the
 * default handler, each uncaught throwable is logged, written as a text report under the external
 * storage root, and the process is killed after a three-second pause. getCrashReport builds the
 * report from package version data, device build fields, a timestamp from paserTime and the full
 * stack trace from obtainExceptionInfo. The context given to init is kept in a field and used
 * while saving, so init must run before any crash that should be written to a file.
 */
package com.landatec.dr.activity.exception;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.landatec.dr.activity.StartPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object without
     * any locking.
     */
    private static final AppCrashHandler crashHandler = new AppCrashHandler();

    private Context mContext;
    /**
     * Whatever handler was installed before init. It runs only when handleException reports the
     * throwable as unhandled.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppCrashHandler() {

    }

    public static AppCrashHandler getInstance() {
        return crashHandler;
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    public void init(Context context) {
        mContext = context;
        /**获取系统默认的UncaughtException处理器 */
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        /**设置该CrashHandler为程序的默认处理器 */
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 捕获异常回调
     *
     * @param thread Thread
     * @param throwable Throwable
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        Log.e(TAG, "uncaughtException: ", throwable);

        // handleException returns false only for a null throwable, so a real crash always takes
        // the else branch. The saved handler runs only for a null throwable with a previous
        // handler present, and a null throwable with no previous handler also ends in the kill
        // below.
        if (!handleException(throwable) && null != mDefaultHandler) {
            /**如果用户没有处理则让系统默认的异常处理器来处理 */
            mDefaultHandler.uncaughtException(thread, throwable);
        } else {
            //Sleep一会后结束程序
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            // Ends the process directly. An interrupted sleep is only logged, so the kill still
            // happens.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 通过闹钟定时重启应用
     */
    private void reLaunchApp() {
        //mContext是一个Context对象

        Intent intent = new Intent(mContext, StartPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0,
                intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500,
                restartIntent);

    }

    /**
     * 处理异常
     *
     * @param ex Throwable
     * @return true 处理了该异常信息;否则返回false
     */
    private boolean handleException(Throwable ex) {
        // A null throwable is left to the default handler. Otherwise the result is true even when
        // saving fails, because the returned report is ignored.
        if (ex == null) {
            return false;
        }
        saveCrashInfo2File(mContext, ex);
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @param context   Context
     * @param throwable Throwable
     * @return 返回错误报告内容, 写入失败时返回null
     */
    private String saveCrashInfo2File(Context context, Throwable throwable) {
        Log.e(TAG, "保存错误信息到文件中");
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String date = sDateFormat.format(new Date());
            // The name carries the save time to the second. Two crashes within the same second get
            // one name, and the second write replaces the first file.
            String fileName = "crash_" + date + ".log";

            String rootpath = Environment.getExternalStorageDirectory().getPath();

            StringBuffer sb = new StringBuffer(rootpath);
            sb.append("/");
            sb.append(context.getPackageName());
            sb.append("/Crash/");  //保存路径：根目录下新建以包名的文件夹，内部以日期创建文件
            String logFilepath = sb.toString();

            Log.e(TAG, "logFilepath = " + logFilepath);
            File file = new File(logFilepath, fileName);

            // mkdirs creates the package and Crash folders together when they are missing. Its
            // result is not checked, so a failure surfaces as an exception from the stream below.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);

            String str = getCrashReport(mContext, throwable);

            fos.write(str.getBytes());
            fos.close();

            return str;
        } catch (Throwable e) {
            // Catching Throwable keeps any failure during saving, including an Error, inside this
            // method, which then returns null.
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    private void sendToServer(Context context, String crashReport) {
    }

    /**
     * 获取错误报告内容
     *
     * @param context   Context
     * @param throwable Throwable
     * @return 返回错误报告
     */
    private String getCrashReport(Context context, Throwable throwable) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pinfo;
        try {
            pinfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e1) {
            e1.printStackTrace();
            // If the package lookup fails the report is the empty string, so the crash file is
            // still created but holds no text.
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\n\n");
        stringBuffer.append("\n异常时间:" + paserTime(System.currentTimeMillis()));
        stringBuffer.append("\n操作系统：Android");
        stringBuffer.append("\nversionName:\t" + pinfo.versionName);
        stringBuffer.append("\nversionCode:\t" + pinfo.versionCode);
        stringBuffer.append("\n手机机型MODEL:\t" + android.os.Build.MODEL);
        stringBuffer.append("\n手机系统版本:\t" + android.os.Build.VERSION.RELEASE);
        stringBuffer.append("\nSDK_INT:\t" + android.os.Build.VERSION.SDK_INT);
        stringBuffer.append("\nPRODUCT\t" + android.os.Build.PRODUCT);
        stringBuffer.append("\n\n");
        stringBuffer.append("PrintStackTrace: \n\n" + obtainExceptionInfo(throwable));
        return stringBuffer.toString();
    }

    /**
     * 时间转换
     *
     * @param time 时间毫秒值
     */
    public static String paserTime(long time) {
        //将默认时区切换为东八区（Asia/Shanghai）
        System.setProperty("user.timezone", "Asia/Shanghai");
        // Each call sets the user.timezone property and the process-wide default time zone. Any
        // later formatting in the app that has no zone of its own also uses this zone.
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        // The pattern separates hour, minute and second with full-width colons rather than ':'.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH：mm：ss");
        String times = format.format(new Date(time));
        return times;
    }

    /**
     * Error提取信息: 获取Throwable信息
     *
     * @param throwable Throwable
     * @return 返回Throwable信息
     */
    private String obtainExceptionInfo(Throwable throwable) {
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        // printStackTrace writes the exception's own trace, plus every chained cause and
        // suppressed exception, into the in-memory writer.
        throwable.printStackTrace(mPrintWriter);
        mPrintWriter.close();
        return mStringWriter.toString();
    }
}
