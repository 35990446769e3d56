package com.landatec.dr.bean;

/**
 * @description: 通用返回结构 {"code":"200","message":"...","data":...}
 * ================================================
 */
public class BaseResponse<T> {

    /** "200" is success; "-200" means no valid session. */
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
