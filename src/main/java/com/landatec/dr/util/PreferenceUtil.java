/*
 * Reads and writes the app's default SharedPreferences, whose file name is the package name plus
 * _preferences. The SharedPreferences object is looked up again on every call and is never held in
 * a field.
 */
package com.landatec.dr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.landatec.dr.BaseApplication;

/**
 * 应用的默认 SharedPreferences（每次调用时取，BaseApplication.instance 可在 onCreate 中刚赋值）
 */
public class PreferenceUtil {

    private static SharedPreferences sp() {
        return BaseApplication.instance.getSharedPreferences(
                BaseApplication.instance.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void commitString(String key, String value) {
        // commit writes synchronously, so the value is stored by the time the call returns and a
        // read right after sees it.
        sp().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void commitBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static void removeAll() {
        sp().edit().clear().commit();
    }
}
