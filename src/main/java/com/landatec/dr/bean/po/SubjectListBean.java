/*
 * Gson target for the department list. Data is a tree of Children nodes, each with id, number,
 * title, pid, deep and its own children list. pid and deep are strings as sent, and this class
 * does not check that they agree with the actual nesting.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 科室列表
 * ================================================
 */
public class SubjectListBean {

    private List<Children> data;

    public List<Children> getData() {
        return data;
    }

    public static class Children {

        private String id;
        private String number;
        private String title;
        private String pid;
        private String deep;
        /**
         * Null, not empty, at a node whose JSON has no children key.
         */
        private List<Children> children;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public String getPid() {
            return pid;
        }

        public String getDeep() {
            return deep;
        }

        public List<Children> getChildren() {
            return children;
        }
    }
}
