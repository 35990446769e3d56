/*
 * Glide transformation that draws the source through a BitmapShader onto a pooled ARGB_8888 bitmap
 * of the same size, clipped to a rounded rectangle inset by margin. outWidth and outHeight are
 * ignored. The disk cache key, equals and hashCode all come from one string built from the four
 * ints, so instances with equal values count as the same transformation.
 */
package com.landatec.dr.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆角：radius 圆角半径，margin 四周留白；后两个参数只参与缓存 key（调用方各自传值，含义不一）
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int margin;
    private final int arg3;
    private final int arg4;

    public RoundedCornersTransformation(int radius, int margin, int arg3, int arg4) {
        this.radius = radius;
        this.margin = margin;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not the requested one.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // With CLAMP and no shader matrix, source pixels stay at their own coordinates. The inset
        // crops the image rather than scaling it. For example, a 200x100 source with margin 10
        // fills (10,10)-(190,90), and the 10-pixel border plus the corners are not drawn.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the key string into Glide's disk cache key, so any change to key() gives different
        // cache entries.
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equality goes by the key string, matching hashCode, which Glide needs for memory cache
        // lookups.
        return o instanceof RoundedCornersTransformation && key().equals(((RoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    private String key() {
        return "RoundedCornersTransformation(" + radius + "," + margin + "," + arg3 + "," + arg4 + ")";
    }
}
