package com.landatec.dr.um;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class InitModule {

    /**
     * Sets up the share/sign-in SDK for WeChat. No Umeng or WeChat keys are set, so they are left
     * empty.
     */
    public static void onCreate(Application application) {
        UMConfigure.init(application, "", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("", "");
    }
}
