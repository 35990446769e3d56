// Stand-in for the Umeng share/sign-in SDK com.umeng.socialize: bean.SHARE_MEDIA.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
