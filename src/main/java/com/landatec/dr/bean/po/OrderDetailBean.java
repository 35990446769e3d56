/*
 * Gson target for one appointment's details, parsed as a single data object and then carried
 * between screens. Alongside the fields read from the reply, Data has setters for values the app
 * fills or edits itself: orderId, healthList, localImgs, show_images, others and the two notes.
 * That lets a screen change the bean before handing it on. Others entries each hold one saved list
 * as JSON text tagged by type, and Health entries are title and value pairs whose value can be
 * changed.
 */
package com.landatec.dr.bean.po;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 预约单详情
 * ================================================
 * Passed to the result and prescription screens as a Serializable extra, so every nested class is
 * Serializable too.
 */
public class OrderDetailBean implements Serializable {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Every field must hold a Serializable object when the bean is sent as an extra. Gson fills
     * List fields with ArrayList, which is Serializable, and any list passed to a setter has to be
     * Serializable as well.
     */
    public static class Data implements Serializable {

        /**
         * The id as sent in the reply, kept apart from orderId, which the app sets.
         */
        private String id;
        private String orderId; // the requested id, set by RoomAct
        private String type; // "1" consultation, "2" diagnosis
        private String status; // "0".."5"
        private String step;
        private String patient_name;
        private String patient_img;
        /**
         * A single string, unlike show_images, which is a list; neither is derived from the other
         * in this class.
         */
        private String images;
        private String sex; // "1" male, "2" female
        private String age;
        private String date;
        private String start_time;
        private String end_time;
        /**
         * Kept as a string, so the amount is never parsed or rounded here.
         */
        private String doctor_amout;
        private String doctor_hospital;
        private String org_title;
        private String handle_doctor_name;
        private String relate;
        private String illness;
        private String formerly_illness;
        private String health; // JSON text of a list of Health
        /**
         * Typed list of Health. Calling setVal on its items changes only this list and never the
         * health string, so the two can differ after an edit.
         */
        private List<Health> healthList;
        private List<String> show_images;
        private List<String> localImgs; // images picked in the app
        /**
         * Null when the order has no saved lists.
         */
        private List<Others> others;
        /**
         * Has a setter so the note can be written in the app before the bean is passed on.
         */
        private String resultnote;
        private String remarknote;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getStep() {
            return step;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPatient_img() {
            return patient_img;
        }

        public String getImages() {
            return images;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getDate() {
            return date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDoctor_amout() {
            return doctor_amout;
        }

        public String getDoctor_hospital() {
            return doctor_hospital;
        }

        public String getOrg_title() {
            return org_title;
        }

        public String getHandle_doctor_name() {
            return handle_doctor_name;
        }

        public String getRelate() {
            return relate;
        }

        public String getIllness() {
            return illness;
        }

        public String getFormerly_illness() {
            return formerly_illness;
        }

        public String getHealth() {
            return health;
        }

        public List<String> getShow_images() {
            return show_images;
        }

        public void setShow_images(List<String> show_images) {
            this.show_images = show_images;
        }

        public List<String> getLocalImgs() {
            return localImgs;
        }

        public void setLocalImgs(List<String> localImgs) {
            this.localImgs = localImgs;
        }

        public List<Others> getOthers() {
            return others;
        }

        public void setOthers(List<Others> others) {
            this.others = others;
        }

        public String getResultnote() {
            return resultnote;
        }

        public void setResultnote(String resultnote) {
            this.resultnote = resultnote;
        }

        public String getRemarknote() {
            return remarknote;
        }

        public void setRemarknote(String remarknote) {
            this.remarknote = remarknote;
        }

        public List<Health> getHealthList() {
            return healthList;
        }

        public void setHealthList(List<Health> healthList) {
            this.healthList = healthList;
        }
    }

    /**
     * Example: for type "1" the content parses as a list of DrugBean.Data. For "2" or "3" it
     * parses as a list of CheckCateBean.Child, since those are the lists saved as JSON.
     */
    public static class Others implements Serializable {

        private String type; // "1" prescription, "2" checks, "3" lab tests
        private String content; // JSON text of the saved list

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A title with its value. Only val has a setter, so the title stays as parsed while the value
     * can be edited.
     */
    public static class Health implements Serializable {

        private String title;
        private String val;

        public String getTitle() {
            return title;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
