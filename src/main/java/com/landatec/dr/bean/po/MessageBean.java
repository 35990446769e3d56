/*
 * Gson target for the message list reply. Data wraps a rows list of messages, each with id, title,
 * content, avatar, createtime and a read flag, all kept as strings. Rows is Serializable so that a
 * single row can be handed to another screen whole. Data and the outer class are not Serializable.
 */
package com.landatec.dr.bean.po;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 消息列表
 * ================================================
 */
public class MessageBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Rows> rows;

        public List<Rows> getRows() {
            return rows;
        }
    }

    /**
     * Passed to MessageDetailAct as a Serializable extra.
     */
    public static class Rows implements Serializable {

        private String id;
        private String title;
        private String content;
        private String avatar;
        private String createtime;
        /**
         * Has no setter, so a row that is passed on keeps the flag it was parsed with.
         */
        private String isRead; // "0": unread

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
