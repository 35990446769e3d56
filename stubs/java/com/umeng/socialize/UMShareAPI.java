// Stand-in for the Umeng share/sign-in SDK com.umeng.socialize: UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in through WeChat is a service that isn't available here: every authorization ends in
 * onError.
 */
public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_AUTHORIZE, new Throwable("未安装微信客户端"));
    }
}
