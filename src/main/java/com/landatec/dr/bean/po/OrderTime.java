package com.landatec.dr.bean.po;

import java.util.Date;
import java.util.List;

/**
 * @description: 每日是否有预约
 * ================================================
 */
public class OrderTime {

    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One entry per day of the requested range, in order. date is not read from the reply.
     */
    public static class Data {

        private transient Date date; // the day this entry is for, set by the app
        private String is_plan; // "1": the day has a plan

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getIs_plan() {
            return is_plan;
        }
    }
}
