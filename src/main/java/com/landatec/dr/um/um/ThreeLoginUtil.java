package com.landatec.dr.um.um;

import android.app.Activity;

import com.landatec.dr.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in through the share SDK.
 */
public class ThreeLoginUtil {

    public static void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    /**
     * Callers override onComplete; a failure is shown as a toast.
     */
    public static abstract class DefaultUMAuthListener implements UMAuthListener {

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showMsg(t.getMessage());
        }
    }
}
