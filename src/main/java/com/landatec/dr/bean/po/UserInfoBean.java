/*
 * Holds a user-profile response: message, code and result strings wrap a Data record of personal,
 * identity-document, credential, location and practice fields, plus a list of ServiceKey
 * label/value pairs. The outer class and both nested classes implement Serializable, so the whole
 * object graph can go through Java serialization, provided every List stored in it is serializable
 * too. All scalars are Strings, every field stays null until set, and the accessors neither check
 * nor copy. No serialVersionUID is declared, so adding, removing or retyping fields changes the
 * computed one and stops older serialized copies from being read back.
 */
package com.landatec.dr.bean.po;

import java.io.Serializable;
import java.util.List;

/**
 * @description: User Info
 * ================================================
 */
public class UserInfoBean implements Serializable {

    private String message;
    /**
     * The status code is kept as text, so compare it with equals against "200", as
     * BaseResponseHandler does, not with ==.
     */
    private String code;
    /**
     * Null until set. It is serialized along with this object, so Data must stay Serializable.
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
     * Must remain Serializable: as a non-transient field of a Serializable class, a
     * non-serializable Data would make writeObject throw NotSerializableException.
     */
    public static class Data implements Serializable {

        private String consultation_server;
        private String consulting_service;
        private String main_diseases;
        /**
         * is_auto is a String flag, like is_auth below, so tests compare text rather than
         * booleans.
         */
        private String is_auto;

        public String getConsultation_server() {
            return consultation_server;
        }

        public void setConsultation_server(String consultation_server) {
            this.consultation_server = consultation_server;
        }

        public String getConsulting_service() {
            return consulting_service;
        }

        public void setConsulting_service(String consulting_service) {
            this.consulting_service = consulting_service;
        }

        public String getMain_diseases() {
            return main_diseases;
        }

        public void setMain_diseases(String main_diseases) {
            this.main_diseases = main_diseases;
        }

        public String getIs_auto() {
            return is_auto;
        }

        public void setIs_auto(String is_auto) {
            this.is_auto = is_auto;
        }

        /**
         * id is text, so compare it with equals. As with every field here, an unset value is null.
         */
        private String id;
        private String is_auth;
        private String truename;
        private String sex;
        private String birthday;
        /**
         * id_card and phone are stored as given; this class does no format check or masking.
         */
        private String id_card;
        private String phone;
        private String img;
        private String address;
        private String description;
        /**
         * id_card_front, id_card_back and id_card_hand each have a matching _url field below. The
         * pairs are set separately and nothing derives one from the other.
         */
        private String id_card_front;
        private String id_card_back;
        private String id_card_hand;
        /**
         * createtime, start_time and end_time are raw strings. Nothing parses them or checks that
         * start_time comes before end_time.
         */
        private String createtime;
        private String start_time;
        private String end_time;
        private String id_card_front_url;
        private String id_card_back_url;
        private String id_card_hand_url;
        private String area_title;
        /**
         * doctor_enable and doctor_job follow the same pattern, each with its own _url field that
         * must be set on its own.
         */
        private String doctor_enable;
        private String doctor_enable_url;
        private String doctor_job;
        private String doctor_job_url;

        public String getDoctor_enable() {
            return doctor_enable;
        }

        public void setDoctor_enable(String doctor_enable) {
            this.doctor_enable = doctor_enable;
        }

        public String getDoctor_job() {
            return doctor_job;
        }

        public void setDoctor_job(String doctor_job) {
            this.doctor_job = doctor_job;
        }

        public String getDoctor_enable_url() {
            return doctor_enable_url;
        }

        public void setDoctor_enable_url(String doctor_enable_url) {
            this.doctor_enable_url = doctor_enable_url;
        }

        public String getDoctor_job_url() {
            return doctor_job_url;
        }

        public void setDoctor_job_url(String doctor_job_url) {
            this.doctor_job_url = doctor_job_url;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<ServiceKey> getService() {
            return service;
        }

        public void setService(List<ServiceKey> service) {
            this.service = service;
        }

        /**
         * The element type ServiceKey is Serializable. The List object stored here must be
         * serializable as well (ArrayList is), or serializing the bean fails.
         */
        private List<ServiceKey> service; // 咨询服务费用


        /**
         * doctor_license and doctor_license_url form another name/URL pair, kept in step only by
         * whoever sets them.
         */
        private String doctor_license;
        private String doctor_license_url;

        public String getDoctor_license() {
            return doctor_license;
        }

        public void setDoctor_license(String doctor_license) {
            this.doctor_license = doctor_license;
        }

        public String getDoctor_license_url() {
            return doctor_license_url;
        }

        public void setDoctor_license_url(String doctor_license_url) {
            this.doctor_license_url = doctor_license_url;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getHospital() {
            return hospital;
        }


        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return area;
        }


        /**
         * hospital is declared after its accessors, as are several fields below; field placement
         * has no effect in Java.
         */
        private String hospital;


        public void setInfoAreacode(List<String> infoAreacode) {
            this.infoAreacode = infoAreacode;
        }

        public List<String> getInfoAreacode() {
            return infoAreacode;
        }

        public void setInfoarea(String infoarea) {
            this.infoarea = infoarea;
        }

        public String getInfoarea() {
            return infoarea;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDiseases(String diseases) {
            this.diseases = diseases;
        }

        public String getDiseases() {
            return diseases;
        }

        public void setGood_at(String good_at) {
            this.good_at = good_at;
        }

        public String getGood_at() {
            return good_at;
        }

        /**
         * Keeps the caller's list by reference, so later edits to it show through getOrg and are
         * written out on serialization.
         */
        public void setOrg(List<String> org) {
            this.org = org;
        }

        public List<String> getOrg() {
            return org;
        }

        /**
         * department and department_id are independent strings; updating one never updates the
         * other.
         */
        private String department;
        private String department_id;
        private String area;
        private String diseases;
        private String good_at;
        private List<String> org;
        private List<String> infoAreacode;


        /**
         * infoarea, infoAreacode, area, area_title and area_code are all separate fields and none
         * is computed from another. A caller changing location must set each one it needs.
         */
        private String infoarea;


        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getTruename() {
            return truename;
        }


        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getId_card() {
            return id_card;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        /**
         * The same by-reference rule as setOrg applies: the list passed in is kept, not copied.
         */
        public void setArea_code(List<String> area_code) {
            this.area_code = area_code;
        }

        public List<String> getArea_code() {
            return area_code;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setId_card_front(String id_card_front) {
            this.id_card_front = id_card_front;
        }

        public String getId_card_front() {
            return id_card_front;
        }

        public void setId_card_back(String id_card_back) {
            this.id_card_back = id_card_back;
        }

        public String getId_card_back() {
            return id_card_back;
        }

        public void setId_card_hand(String id_card_hand) {
            this.id_card_hand = id_card_hand;
        }

        public String getId_card_hand() {
            return id_card_hand;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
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

        public void setId_card_front_url(String id_card_front_url) {
            this.id_card_front_url = id_card_front_url;
        }

        public String getId_card_front_url() {
            return id_card_front_url;
        }

        public void setId_card_back_url(String id_card_back_url) {
            this.id_card_back_url = id_card_back_url;
        }

        public String getId_card_back_url() {
            return id_card_back_url;
        }

        public void setId_card_hand_url(String id_card_hand_url) {
            this.id_card_hand_url = id_card_hand_url;
        }

        public String getId_card_hand_url() {
            return id_card_hand_url;
        }

        public void setArea_title(String area_title) {
            this.area_title = area_title;
        }

        public String getArea_title() {
            return area_title;
        }

        /**
         * Declared last, but like every other field it starts as null when a Data is constructed.
         */
        private List<String> area_code;


    }

    /**
     * A label/value pair of strings. It implements Serializable because it is stored in
     * Data.service, whose contents are written when the bean is serialized.
     */
    public static class ServiceKey implements Serializable {

        private String label;
        private String value;


        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
