package com.landatec.dr.um;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class InitModule {

    /**
     * Sets up the share/sign-in SDK for WeChat. The first commit holds no Umeng or WeChat keys, so
     * they are left empty.
     */
    public static void onCreate(Application application) {
        UMConfigure.init(application, "", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("", "");
    }
}
