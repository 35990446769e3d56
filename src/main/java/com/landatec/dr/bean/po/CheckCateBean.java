/*
 * Gson target for the check and lab-test catalogue reply. Data is a list of Child nodes, and each
 * node may carry its own child list, so the catalogue arrives as a tree of any depth. A node can
 * also hold a selection flag and a link back to its parent, which the app sets after parsing.
 * Selected nodes are later written back to JSON with every non-transient field they hold, which is
 * why Child is Serializable and the parent link is left out of the JSON.
 */
package com.landatec.dr.bean.po;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 检查、检验项目
 * ================================================
 */
public class CheckCateBean {

    private String message;
    /**
     * Top-level catalogue nodes; null when the reply has no data key.
     */
    private List<Child> data;

    public String getMessage() {
        return message;
    }

    public List<Child> getData() {
        return data;
    }

    /**
     * A check or lab-test catalogue item. Before a list is saved, category, classify, project_code,
     * project_name and createTime are filled from the catalogue fields; the saved list is this JSON.
     */
    public static class Child implements Serializable {

        private String title;
        private String number;
        private String units;
        private String category;
        private String category_name;
        private String classify;
        private String classify_name;
        private String project_code;
        private String project_name;
        private String createTime;
        /**
         * A primitive, so it reads false when the key is absent, and it is written into the saved
         * JSON along with the rest of the node.
         */
        private boolean selected; // picked in NewCategoryAct
        /**
         * Null, not empty, at a node whose JSON has no child key, so any walk down the tree must
         * check for null.
         */
        private List<Child> child;
        /**
         * Null after any JSON round trip, because Gson skips transient fields; it has to be set
         * again before it is followed.
         */
        private transient Child parent; // set by RoomAct.getLeafChild; transient so a list still serialises

        public String getTitle() {
            return title;
        }

        public String getNumber() {
            return number;
        }

        public String getUnits() {
            return units;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<Child> getChild() {
            return child;
        }

        public Child getParent() {
            return parent;
        }

        public void setParent(Child parent) {
            this.parent = parent;
        }

        /** Shown by the ArrayAdapter of the room's search list. */
        @Override
        public String toString() {
            // Returns null for an item that has no title.
            return title;
        }
    }
}
