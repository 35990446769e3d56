/*
 * Turns a picked Uri into a file path. A file Uri gives its own path; any other scheme has its
 * content streamed through an 8 KB buffer into a new cache-directory file named by the current
 * milliseconds, and that file's absolute path is returned.
 */
package com.landatec.dr.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUriUtils {

    /**
     * Uri 对应的文件路径：file 直接取路径，content 的内容复制到缓存目录里的文件
     */
    public static String getByUri(Context context, Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
        return file.getAbsolutePath();
    }
}
