package com.landatec.dr.okhttp;

import okhttp3.Call;

/**
 * @description: OkhttpUtil 的回调，两个方法都在主线程执行
 * ================================================
 */
public abstract class CallBackUtil {

    /** The request did not get an HTTP 2xx reply (no connection, timeout, server error). */
    public abstract void onFailure(Call call, Exception e);

    /** The reply's body, whatever its code. */
    public abstract void onResponse(String response);

    /**
     * @description: 以字符串返回结果
     */
    public abstract static class CallBackString extends CallBackUtil {
    }
}
