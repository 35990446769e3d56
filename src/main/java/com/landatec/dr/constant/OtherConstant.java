/*
 * Gathers app-wide constants: an image size cap, a default storage directory, locale tags and the
 * key strings for stored values.
 */
package com.landatec.dr.constant;

import android.os.Environment;

import com.landatec.dr.BaseApplication;
import com.landatec.dr.util.CommonUtils;

public class OtherConstant {
    /**
     * 300 * 1024 gives 307200 bytes.
     */
    public static final int IMG_MAX_SIZE = 300 * 1024;//图片最大300kb
    /**
     * This is built during static initialization, so OtherConstant must first be used only after
     * BaseApplication.instance is assigned. The result is the external storage root, a slash, then
     * the package name.
     */
    public static final String DEFAULT_DIRECTORY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                                        + CommonUtils.getPackageName(BaseApplication.instance.getContext());

    public static final String EN_US = "en_US";
    public static final String ZH_CN = "zh_CN";
    public static final String ZH_HK = "zh_HK";

    /*********************** 公共基础的保存数据的key *************************/
    public static final String KEY_GETTUI_CID  = "KEY_GETTUI_CID";//个推
    public static final String KEY_BAR_HEICHT = "KEY_BAR_HEICHT";//浸入式的状态栏的高度

    public static final String KEY_PGS_LAT = "KEY_PGS_LAT";//位置信息、纬度
    public static final String KEY_PGS_LNG = "KEY_PGS_LNG";//位置信息、经度
}
