// Stand-in for the Umeng share/sign-in SDK com.umeng.socialize: PlatformConfig.
package com.umeng.socialize;

public class PlatformConfig {

    /**
     * No WeChat service is reachable here, so its app id and secret have no use.
     */
    public static void setWeixin(String appId, String appSecret) {
    }
}
