package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: 药品
 * ================================================
 */
public class DrugBean {

    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A drug from the server search or the local catalogue, with the dose the doctor enters.
     * A prescription is saved as the JSON of a list of these.
     */
    public static class Data {

        private String name; // from consultant/getDrugsList
        private String minimum_unit;
        private String title; // from the local catalogue (LocalDataUtil)
        private String units;
        private String desc;
        private String number;
        private String code;
        private String day_num;
        private String every_num;
        private String total_num;
        private String remark;

        public String getName() {
            return name;
        }

        public String getMinimum_unit() {
            return minimum_unit;
        }

        public String getTitle() {
            return title;
        }

        public String getUnits() {
            return units;
        }

        public String getDesc() {
            return desc;
        }

        public String getNumber() {
            return number;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDay_num() {
            return day_num;
        }

        public void setDay_num(String day_num) {
            this.day_num = day_num;
        }

        public String getEvery_num() {
            return every_num;
        }

        public void setEvery_num(String every_num) {
            this.every_num = every_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /** Shown by the ArrayAdapter of the room's search list. */
        @Override
        public String toString() {
            return title;
        }
    }
}
