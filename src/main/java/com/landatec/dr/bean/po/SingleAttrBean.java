/*
 * Holds the data of a single-attribute response: an is_existence flag plus money, wechat_img and
 * phone. All four are plain text with get/set only and stay null until set.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 有与否单属性的bean类
 * ================================================
 */
public class SingleAttrBean {
    /**
     * is_existence : 0
     */
    private String is_existence;
    private String money;
    private String wechat_img;
    private String phone;

    /**
     * is_existence is a String, so test it with equals on text such as "0", never as a number.
     */
    public String getIs_existence() {
        return is_existence;
    }

    public void setIs_existence(String is_existence) {
        this.is_existence = is_existence;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWechat_img() {
        return wechat_img;
    }

    public void setWechat_img(String wechat_img) {
        this.wechat_img = wechat_img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
