/*
 * Scales a bitmap without filtering, copies it, and runs RenderScript's intrinsic Gaussian blur
 * from the scaled copy into the output. A new RenderScript context is created and destroyed on
 * each call.
 */
package com.landatec.dr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {

    /**
     * 缩放到 outWidth x outHeight 后高斯模糊，radius 为 (0, 25]
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int outWidth, int outHeight) {
        Bitmap input = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
        Bitmap output = Bitmap.createBitmap(input);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation in = Allocation.createFromBitmap(rs, input);
        Allocation out = Allocation.createFromBitmap(rs, output);
        // A radius outside (0, 25] makes setRadius throw.
        blur.setRadius(radius);
        blur.setInput(in);
        blur.forEach(out);
        out.copyTo(output);
        // Destroying the context frees its native resources. The returned bitmap stays usable.
        rs.destroy();
        return output;
    }
}
