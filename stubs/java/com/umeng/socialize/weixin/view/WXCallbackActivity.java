// Stand-in for the Umeng share/sign-in SDK com.umeng.socialize: weixin.view.WXCallbackActivity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Where WeChat would deliver its answer; with no WeChat here it closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
