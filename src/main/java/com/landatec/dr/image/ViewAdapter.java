/*
 * Static helpers that load images into an ImageView through Glide, each building RequestOptions
 * from placeholder and error drawables, an optional fixed target size and an optional transform
 * such as rounded corners, circle crop or blur. Most URL variants load only strings that contain
 * "http"; anything else shows the error resource through setImageResId. Exceptions raised while
 * starting a load are caught and dropped. GlideBlurTransformation supplies the blur step, while
 * dp2px and getScreenWidth convert and read display sizes.
 */
package com.landatec.dr.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.dr.transformation.RoundedCornersTransformation;
import com.landatec.dr.util.BlurBitmapUtil;
import com.landatec.dr.util.StringUtil;

import java.security.MessageDigest;

public final class ViewAdapter {

    /**
     * 没只圆 没加照片
     *
     * @param imageView
     * @param imageUri
     * @param defaultImageId
     */
    public static void setImageUri(ImageView imageView, String imageUri,
                                   int defaultImageId, int errorImageId) {
        // A defaultImageId of -100 skips both placeholder and error drawables, so errorImageId is
        // then ignored too.
        RequestOptions options = new RequestOptions();
        if (defaultImageId != -100) {
            options.placeholder(defaultImageId).error(errorImageId);
        }
        try {
            // thumbnail(0.2f) also requests the same image at 20% of the target size and shows it
            // until the full image arrives.
            Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
        } catch (Exception ex) {
        }
    }

    /**
     * 没只圆
     *
     * @param imageView
     * @param imageUri
     * @param defaultImageId
     */
    public static void setImageUri(ImageView imageView, String imageUri,
                                   int defaultImageId) {
        RequestOptions options = new RequestOptions();
        if (defaultImageId != -100) {
            // One resource serves as both placeholder and error image.
            options.placeholder(defaultImageId).error(defaultImageId);
        }

        try {
            // Unlike the four-argument overload, there is no thumbnail pass, and failures are
            // printed rather than silently dropped.
            Glide.with(imageView.getContext()).load(imageUri)
                    .apply(options).into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置圆角图片
     *
     * @param imageView
     * @param corner
     * @param imageUri
     * @param defaultImageId
     * @param errorImageId
     */
    public static void setRoundeCornersImageUri(ImageView imageView, int corner, String imageUri,
                                                int defaultImageId, int errorImageId) {
        RequestOptions options = new RequestOptions();
        if (defaultImageId != -100) {
            options.placeholder(defaultImageId).error(errorImageId);
        }
        // The radius goes to RoundedCorners as pixels unchanged; setRoundedImageUri converts dp
        // first.
        options.transform(new RoundedCorners(corner));
        try {
            Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
        } catch (Exception ex) {
        }
    }

    public static void setImageUri(ImageView imageView, String imageUri, int defaultImageId,
                                   int errorImageId, int ImageSize) {
        // The "http" test is a plain substring match, so null, empty or local paths such as
        // "/sdcard/a.jpg" fall through to the error resource.
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            if (!TextUtils.isEmpty(imageUri)) {
                RequestOptions options = new RequestOptions();
                // override sizes the request for an ImageSize×ImageSize target instead of
                // measuring the view, e.g. 300 gives a 300×300 target.
                options = options.override(ImageSize, ImageSize)
                        .placeholder(defaultImageId)
                        .error(errorImageId);
                try {
                    Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
                } catch (Exception ex) {
                }
            }
        } else {
            // The fallback uses setImageResId, which loads the resource for a 200×200 target.
            setImageResId(imageView, errorImageId);
        }
    }

    public static void setBlurImageUri(ImageView imageView, String imageUri, int errorImageId) {
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            try {
                RequestOptions options = new RequestOptions();
                // errorImageId doubles as the placeholder while loading.
                options.placeholder(errorImageId).error(errorImageId);
                // The second apply merges the blur transform into the options from the first,
                // keeping the placeholder and error image.
                Glide.with(imageView.getContext()).load(imageUri).apply(options)
                        .thumbnail(0.2f).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(imageView.getContext()))).into(imageView);
            } catch (Exception ex) {
            }
        } else {
            setImageResId(imageView, errorImageId);
        }

    }

    /**
     * A CenterCrop that blurs its cropped result; identity rests only on ID, so Glide treats every
     * instance as the same transformation whatever context it holds.
     */
    public static class GlideBlurTransformation extends CenterCrop {
        private static final String ID = "com.landatec.dr.image.ViewAdapter.GlideBlurTransformation";
        /**
         * Held only to pass to BlurBitmapUtil.
         */
        private Context context;

        public GlideBlurTransformation(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops to the target first, then passes radius 25 and half the target size,
            // e.g. a 400×300 target gives 200×150.
            Bitmap bitMap = super.transform(pool, toTransform, outWidth, outHeight);
            return BlurBitmapUtil.blurBitmap(context, bitMap, 25f, (int) (0.5 * outWidth), (int) (0.5 * outHeight));
        }

        // Its own key, so cached blurred and plain center-cropped results are kept apart.
        @Override
        public boolean equals(Object o) {
            // Any two instances compare equal, so memory-cache keys match across calls.
            return o instanceof GlideBlurTransformation;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: every instance hashes the same ID string.
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // CHARSET comes from Glide's Key interface; changing ID changes the disk-cache key for
            // all blurred images.
            messageDigest.update(ID.getBytes(CHARSET));
        }
    }

    /**
     * 圆角图片
     *
     * @param imageView
     * @param imageUri
     * @param defaultImageId
     * @param errorImageId
     */
    public static void setRoundedImageUri(ImageView imageView, String imageUri,
                                          int defaultImageId, int errorImageId, int r) {
        // A radius of 0 falls back to the plain four-argument setImageUri: no rounding, no 360×360
        // target, and -100 there skips placeholders.
        if (r == 0) {
            setImageUri(imageView, imageUri, defaultImageId, errorImageId);
            return;
        }
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            if (!TextUtils.isEmpty(imageUri)) {
                RequestOptions options = new RequestOptions();
                // r is in dp and converted by dp2px, e.g. 8 dp at density 2.0 gives a 16 px
                // radius; the target is 360×360.
                options = options.bitmapTransform(new RoundedCorners(dp2px(r, imageView.getContext()))).override(360, 360)
                        .placeholder(defaultImageId)
                        .error(errorImageId);
                try {
                    Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
                } catch (Exception ex) {
                }
            }
        } else {
            setImageResId(imageView, errorImageId);
        }

    }

    /**
     * 中心裁剪的圆角图片
     *
     * @param imageView
     * @param imageUri
     * @param defaultImageId
     * @param errorImageId
     * @param r
     * @param base_width
     * @param round
     */
    public static void setCenterCropAndRoundedImageUri(ImageView imageView, String imageUri, int defaultImageId, int errorImageId, int r, int base_width, int round) {
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            if (!TextUtils.isEmpty(imageUri)) {
                RequestOptions options = new RequestOptions();
                // r, 0, base_width and round go straight to RoundedCornersTransformation; the
                // target is 480×480.
                options = options.bitmapTransform(new RoundedCornersTransformation(r, 0, base_width, round)).override(480, 480)
                        .placeholder(defaultImageId)
                        .error(errorImageId);
                try {
                    Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
                } catch (Exception ex) {
                }
            }
        } else {
            setImageResId(imageView, errorImageId);
        }

    }

    public static void setDIYRoundedImageUri(ImageView imageView, String imageUri, int defaultImageId, int errorImageId, int margin, int round) {
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            if (!TextUtils.isEmpty(imageUri)) {
                RequestOptions options = new RequestOptions();
                // Here margin is the first argument, round the third and the last is fixed at 1;
                // the target is 480×800.
                options = options.bitmapTransform(new RoundedCornersTransformation(margin, 0, round, 1)).override(480, 800)
                        .placeholder(defaultImageId)
                        .error(errorImageId);
                try {
                    Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
                } catch (Exception ex) {
                }
            }
        } else {
            setImageResId(imageView, errorImageId);
        }

    }

    /**
     * 我的圆图
     *
     * @param imageView
     * @param imageUri
     * @param defaultImageId
     * @param errorImageId
     */
    public static void setCircleImageUri(ImageView imageView, String imageUri, int defaultImageId, int errorImageId) {
        if (!StringUtil.isEmpty(imageUri) && imageUri.contains("http")) {
            if (!TextUtils.isEmpty(imageUri)) {
                RequestOptions options = new RequestOptions();
                // circleCropTransform returns new options, so the result is reassigned; the target
                // is 200×200.
                options = options.circleCropTransform().override(200, 200)
                        .placeholder(defaultImageId)
                        .error(errorImageId);
                try {
                    Glide.with(imageView.getContext()).load(imageUri).thumbnail(0.2f).apply(options).into(imageView);
                } catch (Exception ex) {
                }
            }
        } else {
            setImageResId(imageView, errorImageId);
        }

    }

    /**
     * 使用 Glide 显示裁剪圆图
     *
     * @param imageView 要做图片显示的目标
     * @param resId     图片资源 id
     */
    public static void setCircleImageUri(ImageView imageView, int resId) {
        try {
            RequestOptions options = new RequestOptions();
            options = options.circleCropTransform().override(200, 200);
            // A drawable resource needs no "http" check and is circle-cropped for a 200×200
            // target.
            Glide.with(imageView.getContext()).load(resId).thumbnail(0.2f).apply(options).into(imageView);
        } catch (Exception ex) {
        }
    }

    public static void setImageBitmap(ImageView imageView, Bitmap imageBitmap) {

        // A null bitmap is ignored, leaving the view's current image in place; otherwise it is
        // circle-cropped for 400×400.
        if (imageBitmap != null) {
            RequestOptions options = new RequestOptions();
            options = options.circleCropTransform().override(400, 400);
            try {
                Glide.with(imageView.getContext()).load(imageBitmap).thumbnail(0.2f).apply(options).into(imageView);
            } catch (Exception ex) {
            }
        }

    }

    /**
     * 使用 Glide 显示图片
     */
    public static void setImageResId(ImageView imageView, int resId) {
        try {
            // Every URL method's fallback lands here, so error resources appear at 200×200 after a
            // 20% thumbnail pass.
            Glide.with(imageView.getContext()).load(resId).thumbnail(0.2f).apply(new RequestOptions().override(200, 200)).into(imageView);
        } catch (Exception ex) {
        }
    }

    /**
     * 使用 Glide 显示图片(不lazy)
     */
    public static void setImageResId(ImageView imageView, int resId, int size) {
        try {
            // No thumbnail pass; the caller chooses the square size.
            Glide.with(imageView.getContext()).load(resId)
                    .apply(new RequestOptions().override(size, size)).into(imageView);
        } catch (Exception ex) {
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(int dpValue, Context context) {
        // applyDimension multiplies by screen density and the cast truncates, e.g. 3 dp at density
        // 2.625 gives 7.875, returned as 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }


    /**
     * 获得屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's width in pixels as DisplayMetrics reports it.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
