/*
 * Empty subclass; all WeChat callback handling comes from Umeng's WXCallbackActivity.
 */
package com.landatec.dr.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
