/*
 * Searches catalogues bundled as assets. Each call opens the asset, parses the whole JSON array
 * with Gson into the element type, and keeps the items whose title contains the keyword, ignoring
 * case. Nothing is cached, so every search reads and parses its file again.
 */
package com.landatec.dr.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landatec.dr.BaseApplication;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.bean.po.DrugBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 诊室里按关键字搜索随应用发布的目录（assets 下的 JSON 数组）：检验、检查、药品
 */
public class LocalDataUtil {

    /** 检验项目 */
    public static List<CheckCateBean.Child> getInspect(String keyword) {
        return children("inspect.json", keyword);
    }

    /** 检查项目 */
    public static List<CheckCateBean.Child> getCheckProject(String keyword) {
        return children("check.json", keyword);
    }

    /** 药品 */
    public static List<DrugBean.Data> getData(String keyword) {
        List<DrugBean.Data> list = read("drug.json", new TypeToken<List<DrugBean.Data>>() {}.getType());
        List<DrugBean.Data> result = new ArrayList<>();
        for (DrugBean.Data item : list) {
            if (matches(item.getTitle(), keyword)) result.add(item);
        }
        return result;
    }

    private static List<CheckCateBean.Child> children(String asset, String keyword) {
        List<CheckCateBean.Child> list = read(asset, new TypeToken<List<CheckCateBean.Child>>() {}.getType());
        List<CheckCateBean.Child> result = new ArrayList<>();
        for (CheckCateBean.Child item : list) {
            if (matches(item.getTitle(), keyword)) result.add(item);
        }
        return result;
    }

    private static boolean matches(String title, String keyword) {
        // Lowering uses Locale.ROOT so the match does not depend on the device language; a null
        // title never matches, an empty keyword matches every non-null title, and keyword must not
        // be null.
        return title != null && title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static <T> List<T> read(String asset, Type type) {
        // Read as UTF-8 through the application instance, so no activity is needed; an unreadable
        // asset surfaces as a RuntimeException.
        try (Reader reader = new InputStreamReader(BaseApplication.instance.getAssets().open(asset), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
