/*
 * One node of a region tree read from JSON. The snake_case field names match its keys, there are
 * no setters, and lower levels hang off children.
 */
package com.landatec.dr.widget.areaPicker;

import java.util.List;

/**
 * @description: 省市区（common/area 的 data 数组的一项）
 * ================================================
 */
public class AreaInfoBean {

    private String id;
    private String area_code;
    private String area_name;
    private String parent_id;
    private String level;
    private List<AreaInfoBean> children; // null when there is no lower level

    public String getId() {
        return id;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getLevel() {
        return level;
    }

    public List<AreaInfoBean> getChildren() {
        return children;
    }
}
