/*
 * Application subclass that sets default pull-to-refresh header and footer styles, keeps a static
 * list of activities, and starts push and analytics modules when a stored flag allows. Screens
 * register in the list through addActivity, and the list can then finish them by a name fragment,
 * by count from the newest end, or all at once. getResources resets the configuration to defaults
 * on every call, so the system display settings do not change layouts.
 */
package com.landatec.dr;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDexApplication;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.landatec.dr.activity.exception.AppCrashHandler;
import com.landatec.dr.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseApplication extends MultiDexApplication {
    static {
        // The static block runs once when the class loads, before any instance exists, so every
        // refresh layout created later gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
                    //全局设置主（背景）颜色
                    layout.setPrimaryColorsId(R.color.white, R.color.gray);//第一个是背景颜色，第二个是字体颜色
                    return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
                }
        );
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) ->
                        new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)//指定为经典Footer
        );
    }

    public static BaseApplication instance;

    public void onCreate() {
        super.onCreate();
        // Other classes read BaseApplication.instance, so it is valid only after onCreate has run.
        instance = this;
        mActivitys = new ArrayList<>();
        initModule();
        // 捕获app崩溃
        AppCrashHandler.getInstance().init(this);
    }

    /**
     * 初始所有的module
     */
    public void initModule() {
        // The modules start only when key_firstApp is stored as false; a missing value defaults to
        // true, so a fresh install skips them until something writes false, as AboutUSAct.outLogin
        // does.
        if (!PreferenceUtil.getBoolean("key_firstApp", true)) {
            com.landatec.dr.um.InitModule.onCreate(this);
            com.landatec.dr.jg.InitModule.onCreate(this);
        }
    }

    public static List<Activity> mActivitys;

    public void addActivity(Activity act) {
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        mActivitys.add(act);
    }

    public void removeActivity(String content) {
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        // The loop walks backwards so that remove(i) does not shift entries not yet visited.
        // Matching is by substring of toString(), so one content string can finish several
        // activities.
        for (int i = mActivitys.size() - 1; i >= 0; i--) {
            if (mActivitys.get(i).toString().contains(content)) {
                mActivitys.get(i).finish();
                mActivitys.remove(i);
            }
        }
    }

    public void removeAllActivity() {
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        // Each activity is finished, but the list itself is not cleared here.
        for (Activity act : mActivitys) {
            act.finish();
        }
    }

    public List<Activity> getActivitys() {
        if (mActivitys == null) {
            mActivitys = new ArrayList<>();
        }
        return mActivitys;
    }

    /**
     * 退出多少个页面
     */
    public void removeActForNum(int forNum) {
        // For example, with 5 activities and forNum 2, num is 3, so indices 3 and 4 are finished,
        // newest first; forNum must lie between 0 and the list size or subList throws.
        int num = mActivitys.size() - forNum;
        // The tail is copied into its own list, and the finished activities are not removed from
        // mActivitys here.
        List<Activity> list = new CopyOnWriteArrayList<>(mActivitys.subList(num, mActivitys.size()));
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    private Context mContext;

    /**
     * Caches the application context on the first call.
     */
    public Context getContext() {
        if (mContext == null)
            mContext = getApplicationContext();
        return mContext;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults resets values such as fontScale to 1, so the system font-size setting is
        // overridden on every resource lookup.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
