/*
 * Gson target for the login reply. Data carries user_key, sid and set_passwd as plain strings with
 * no setters, so the values stay as parsed and are never checked or converted here.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 登录结果
 * ================================================
 */
public class LoginBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String user_key;
        private String sid;
        private String set_passwd; // "0": no password set yet

        public String getUser_key() {
            return user_key;
        }

        public String getSid() {
            return sid;
        }

        public String getSet_passwd() {
            return set_passwd;
        }
    }
}
