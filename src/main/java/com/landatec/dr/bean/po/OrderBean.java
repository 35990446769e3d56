/*
 * Holds an order-list response: message, code and result strings wrap a Data page that carries
 * day, time, total, a header list and a list of Rows, one per order. Every scalar field, amounts
 * and times included, is a String, and any field never set stays null, so callers must parse and
 * null-check values themselves. There is no logic beyond plain getters and setters. The nested
 * classes are static, so Data and Rows can be created without an OrderBean instance.
 */
package com.landatec.dr.bean.po;

import java.util.List;

/**
 * @description: bean
 * ================================================
 */
public class OrderBean {

    private String message;
    /**
     * The status code is kept as text, so checks against "200" must use string equality, as
     * BaseResponseHandler does; with ==, two equal codes can still compare as different.
     */
    private String code;
    /**
     * Null until set or filled in. getData returns this same object, so edits made through it show
     * here.
     */
    private Data data;
    private String result;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * One page of orders. total is a String and nothing ties it to rows.size(), so callers that
     * need a number must parse it and handle null.
     */
    public static class Data {

        private String day;
        private String time;
        private String total;
        /**
         * setHeader and setRows keep the caller's list by reference, so later changes to that list
         * show through the getters.
         */
        private List<String> header;
        private List<Rows> rows;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal() {
            return total;
        }

        public void setHeader(List<String> header) {
            this.header = header;
        }

        public List<String> getHeader() {
            return header;
        }

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }

        public List<Rows> getRows() {
            return rows;
        }
    }

    /**
     * One order record. Its fields are declared partly above and partly below the first run of
     * accessors; in Java the placement has no effect on behaviour.
     */
    public static class Rows {
        private String id;
        private String status;
        private String trade_id; // 订单id
        /**
         * Like every id in Rows, this is plain text that is only stored and returned; nothing here
         * checks it against another record.
         */
        private String paient_id;

        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getPaient_id() {
            return paient_id;
        }

        public void setPaient_id(String paient_id) {
            this.paient_id = paient_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime_id() {
            return time_id;
        }

        public void setTime_id(String time_id) {
            this.time_id = time_id;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getHandle_doctor_id() {
            return handle_doctor_id;
        }

        public void setHandle_doctor_id(String handle_doctor_id) {
            this.handle_doctor_id = handle_doctor_id;
        }

        public String getIllness() {
            return illness;
        }

        public void setIllness(String illness) {
            this.illness = illness;
        }

        public String getFormerly_illness() {
            return formerly_illness;
        }

        public void setFormerly_illness(String formerly_illness) {
            this.formerly_illness = formerly_illness;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getRelate() {
            return relate;
        }

        public void setRelate(String relate) {
            this.relate = relate;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getPay_amout() {
            return pay_amout;
        }

        public void setPay_amout(String pay_amout) {
            this.pay_amout = pay_amout;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getOrg_title() {
            return org_title;
        }

        public void setOrg_title(String org_title) {
            this.org_title = org_title;
        }

        public String getHandle_doctor_name() {
            return handle_doctor_name;
        }

        public void setHandle_doctor_name(String handle_doctor_name) {
            this.handle_doctor_name = handle_doctor_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * type and status are free text with no enforced set of allowed values, so any string a
         * caller or parser supplies is kept.
         */
        private String type;
        private String time_id;
        private String doctor_id;
        private String org_id;
        private String handle_doctor_id;
        private String illness;
        private String formerly_illness;
        /**
         * images is one string, while show_images below is a list. Each has its own setter and
         * nothing keeps the two consistent.
         */
        private String images;
        private String room_id;
        private String createtime;
        private String updatetime;
        /**
         * isdel is text as well, so a flag test means comparing strings, not reading a boolean.
         */
        private String isdel;
        private String relate;
        /**
         * trade_no is a field apart from trade_id above; setting one leaves the other unchanged.
         */
        private String trade_no;
        /**
         * The amount is held as text. No rounding, currency or arithmetic happens here, so any sum
         * needs an explicit parse by the caller.
         */
        private String pay_amout;
        private String doctor_name;
        private String org_title;
        private String handle_doctor_name;
        /**
         * date, time_slot, start_time and end_time are set independently. Nothing checks that
         * start_time precedes end_time or that they fall inside time_slot.
         */
        private String date;
        private String time_slot;
        private String start_time;
        private String end_time;

        /**
         * patient_name and patient_phone are neither validated nor masked here; whatever string is
         * set is returned unchanged.
         */
        private String patient_name;
        private String patient_phone;

        /**
         * setShow_images keeps the caller's list by reference rather than a copy.
         */
        private List<String> show_images;

        public List<String> getShow_images() {
            return show_images;
        }

        public void setShow_images(List<String> show_images) {
            this.show_images = show_images;
        }

        public String getPatient_avatar() {
            return patient_avatar;
        }

        public void setPatient_avatar(String patient_avatar) {
            this.patient_avatar = patient_avatar;
        }

        /**
         * Declared after its accessors, which Java permits; moving it changes nothing.
         */
        private String patient_avatar;

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setTime_slot(String time_slot) {
            this.time_slot = time_slot;
        }

        public String getTime_slot() {
            return time_slot;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_phone(String patient_phone) {
            this.patient_phone = patient_phone;
        }

        public String getPatient_phone() {
            return patient_phone;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }
}
