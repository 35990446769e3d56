package com.landatec.dr.bean.util;

import com.google.gson.Gson;

/**
 * @description: Gson 解析工具
 * ================================================
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /** Bean to JSON; null fields are left out. */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON to bean. An empty or null string gives null; malformed JSON throws
     * com.google.gson.JsonSyntaxException.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
