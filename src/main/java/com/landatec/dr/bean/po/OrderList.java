/*
 * Gson target for the consultation-room queue. Data is a list of orders, each with its ids, type,
 * patient name and icon, name, and start and end times. Two fields carry app state: calling, and
 * index, which is written with setIndex. The two otherstatus counters are ints, so a missing key
 * reads as 0 rather than null.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 诊室排队列表
 * ================================================
 */
public class OrderList {

    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * orderid and orderno are separate strings; this class never derives one from the other.
         */
        private String orderid;
        private String orderno;
        private String type; // "1" consultation, "2" diagnosis
        private String patient_name;
        private String icon_url;
        private boolean calling; // set once the patient's video arrives
        private String name;
        /**
         * Times are kept as the strings the server sent; no date format is parsed here.
         */
        private String starttime;
        private String endtime;
        private int otherstatus_noteresut_none;
        private int otherstatus_overtime;
        /**
         * Reads 0 when the reply has no index key, which looks the same as a real first position
         * until setIndex is called.
         */
        private int index;

        public String getOrderid() {
            return orderid;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getType() {
            return type;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public boolean isCalling() {
            return calling;
        }

        public void setCalling(boolean calling) {
            this.calling = calling;
        }

        public String getName() {
            return name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getOtherstatus_noteresut_none() {
            return otherstatus_noteresut_none;
        }

        public int getOtherstatus_overtime() {
            return otherstatus_overtime;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
