package com.landatec.dr.bean;

/**
 * @description: 数据为字符串的Response
 * ================================================
 */
public class BaseStringResponse extends BaseResponse<String> {

    /**
     * code : 200
     * message : 请求成功
     * data : "A88401203105PM40"
     */
}
