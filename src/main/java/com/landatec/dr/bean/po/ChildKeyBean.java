/*
 * Gson target whose data list holds entries reduced to a title; any other keys in each entry are
 * dropped while parsing.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 字典子项（用药频次）
 * ================================================
 */
public class ChildKeyBean {

    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
