/*
 * Gson target for the feedback list reply. Data wraps a rows list, and each row holds content,
 * re_content and createtime exactly as sent, all strings. No field has a setter, so rows are
 * read-only once parsed.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 意见反馈列表
 * ================================================
 */
public class FallbackBean {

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

    public static class Rows {

        private String createtime;
        /**
         * Null when a row has no re_content key.
         */
        private String re_content;
        private String content;

        public String getCreatetime() {
            return createtime;
        }

        public String getRe_content() {
            return re_content;
        }

        public String getContent() {
            return content;
        }
    }
}
