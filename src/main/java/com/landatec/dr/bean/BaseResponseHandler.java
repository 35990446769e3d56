/*
 * Turns a raw JSON response string into a bean and passes it to a Response callback: success when
 * the status code equals the string "200", error for any other code. The String and
 * single-attribute variants read the code from the parsed bean, while the generic variant reads it
 * from the raw JSON. With a null handler the text is still parsed, but nothing is called.
 */
package com.landatec.dr.bean;

import com.landatec.dr.bean.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 通用解析 Response Handler
 * ================================================
 */
public class BaseResponseHandler {

    /**
     * @description: 主要用于返回 String Response 的解析
     */
    public static void strRespSuccess(String response, Response<BaseStringResponse> handler) {
        BaseStringResponse bean = GsonUtil.GsonToBean(response, BaseStringResponse.class);

        if (handler != null) {
            if (bean.getCode().equals("200")) {
                handler.success(bean);
            } else {
                handler.error(bean);
            }
        }
    }

    /**
     * @param clazz   需要的data model
     * @param handler 请求结果
     */
    public static <T> void flexResponseSuccess(String response, Class<T> clazz, Response<T> handler) {
        T bean = GsonUtil.GsonToBean(response, clazz);
        try {
            // The code comes from the raw JSON because an arbitrary clazz need not expose one.
            // Text that is not a JSON object, or has no code key, ends in the catch below and no
            // callback runs.
            JSONObject jsonObject = new JSONObject(response);
            if (handler != null)
                if (jsonObject.getString("code").equals("200")) {
                    handler.success(bean);
                } else {
                    handler.error(bean);
                }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @description: 主要用于单个属性的返回结果
     */
    public static void singleAttrRespSuccess(String response, Response<BaseSingleAttrResponse> handler) {
        BaseSingleAttrResponse bean = GsonUtil.GsonToBean(response, BaseSingleAttrResponse.class);


        if (handler != null) {
            if (bean.getCode().equals("200")) {
                handler.success(bean);
            } else handler.error(bean);
        }
    }

    public interface Response<T> {
        void success(T response);

        void error(T response);
    }
}
