/*
 * Helpers for requests and the app setup: the session parameter sent with every request, an MD5
 * signature over request parameters and a stored user key, applying a saved app language to an
 * activity, the version name, and dp-to-pixel conversion.
 */
package com.landatec.dr.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.landatec.dr.constant.SPConstant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CommonUtils {

    /**
     * 每个请求都带的公共参数：会话 sid
     */
    public static Map<String, String> getCommonParams() {
        // A new map on each call, so callers can add their own parameters before signing it with
        // getToken.
        Map<String, String> params = new HashMap<>();
        params.put("sid", PreferenceUtil.getString("key_user_sid", ""));
        return params;
    }

    /**
     * 签名：除 token 外的参数按 key 排序，key=value 用 & 连接，再接上 user_key，取小写 MD5
     */
    public static String getToken(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys. A null value is written as empty text. For {sid=a, page=1,
        // token=x} the text is "page=1&sid=a" followed directly by the user key, with no
        // separator. An empty map signs the user key alone.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("token".equals(e.getKey())) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append(PreferenceUtil.getString("key_user_userkey", ""));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // The mask turns each signed byte into 0..255, so every byte becomes exactly two hex
            // digits and the result is 32 characters.
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 应用保存的语言（如 "en_US"），未保存时保持系统语言
     */
    public static void switchLanguage(Activity activity) {
        String language = PreferenceUtil.getString(SPConstant.KEY_APP_LANGUAGE, "");
        if (activity == null || StringUtil.isEmpty(language)) return;
        String[] parts = language.split("_");
        // "en_US" gives Locale("en","US") and "zh" gives Locale("zh"). Any parts after the second
        // are ignored.
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes only this activity's resources, so it has to run for each activity before its
        // views are inflated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int dp2px(int dp, Context context) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5 is 28.0,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
