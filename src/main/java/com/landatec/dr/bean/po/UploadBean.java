/*
 * Gson target for an image upload reply. Data holds three path strings for the uploaded image, and
 * message holds the server's text.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 图片上传结果
 * ================================================
 */
public class UploadBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * raw_img_path and lessen_img_path are paths on the server, full_path the address to show.
     */
    public static class Data {

        private String raw_img_path;
        private String lessen_img_path;
        private String full_path;

        public String getRaw_img_path() {
            return raw_img_path;
        }

        /**
         * All three paths have setters, so a Data can also be built or changed in the app, not
         * only read from a reply.
         */
        public void setRaw_img_path(String raw_img_path) {
            this.raw_img_path = raw_img_path;
        }

        public String getLessen_img_path() {
            return lessen_img_path;
        }

        public void setLessen_img_path(String lessen_img_path) {
            this.lessen_img_path = lessen_img_path;
        }

        public String getFull_path() {
            return full_path;
        }

        public void setFull_path(String full_path) {
            this.full_path = full_path;
        }
    }
}
