/*
 * Gson target for the unread check reply. Data holds only the is_read flag, kept as a string, and
 * data is null if the reply has no data object.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 是否有未读消息
 * ================================================
 */
public class NoticeIsReadBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String is_read; // "1": there is unread mail

        public String getIs_read() {
            return is_read;
        }
    }
}
