/*
 * Gson target for the schedule list. Data wraps rows, and each row is a day or a date range with a
 * title and its list of time slots. Rows and Schedule are Serializable so they can travel between
 * screens. Several fields have setters because a row can also be built or edited in the app. As a
 * result, the date field holds one of two formats depending on where the row came from, and anyone
 * reading it must tell them apart.
 */
package com.landatec.dr.bean.po;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 排班列表
 * ================================================
 */
public class ScheduleBean {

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
     * One day (or date range) of schedule; passed between the schedule screens as a Serializable extra.
     */
    public static class Rows implements Serializable {

        private String date; // epoch seconds from the server; "yyyy-MM-dd yyyy-MM-dd" when made in the app
        private String title;
        /**
         * Null when the reply has no schedule key; a row made in the app gets its slots through
         * setSchedule.
         */
        private List<Schedule> schedule;
        /**
         * A parsed row reads 0 here unless the reply has an index key, so -1 must be set
         * explicitly for a new row.
         */
        private int index; // position in AddScheduleAct's list, -1 for a new one

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public List<Schedule> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<Schedule> schedule) {
            this.schedule = schedule;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * One time slot of a day. Its times and capacity can be edited in the app, while id and now
     * keep their parsed values.
     */
    public static class Schedule implements Serializable {

        private String id;
        private String start_time;
        private String end_time;
        /**
         * Capacity and the booked count are both strings. Compare them only after parsing to
         * numbers: as text, "10" sorts before "9".
         */
        private String max;
        private String now; // number booked

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getNow() {
            return now;
        }
    }
}
