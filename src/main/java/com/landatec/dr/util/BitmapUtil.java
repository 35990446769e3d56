/*
 * Reads a photo's EXIF orientation as a rotation angle and rotates bitmaps by such an angle.
 * Pairing them lets an image be turned upright after decoding.
 */
package com.landatec.dr.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    /**
     * 图片 EXIF 中的旋转角度
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored or transposed orientations also fall here, so they give 0.
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file or missing EXIF data counts as no rotation.
            return 0;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotaingImageView(int degrees, Bitmap bitmap) {
        // Returns the same instance when there is no rotation. Otherwise a new bitmap is made, and
        // 90 or 270 swap the size, so 400x300 becomes 300x400.
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
