/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively and shown as KB, MB or GB. Deletion empties the directories but keeps them.
 */
package com.landatec.dr.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // A null external cache directory counts as 0 through size().
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        double kb = size / 1024.0;
        if (kb < 1) return "0KB";
        // Each unit is used below 1024 of it: 1,536,000 bytes is 1500 KB, which shows as "1.46MB".
        // Anything under 1024 bytes shows as "0KB". Locale.CHINA keeps '.' as the decimal point.
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        if (kb < 1024 * 1024) return String.format(Locale.CHINA, "%.2fMB", kb / 1024);
        return String.format(Locale.CHINA, "%.2fGB", kb / 1024 / 1024);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    /** 删除目录里的内容，保留目录本身 */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Empties subdirectories first, because File.delete cannot remove a directory that
            // still has entries.
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }
}
