/*
 * Gson target for the latest-version reply. Data carries version, content and url as strings;
 * version is not parsed here, so comparing it with the installed version is left to callers.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 最新版本
 * ================================================
 */
public class VersionBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String version;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
