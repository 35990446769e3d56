/*
 * Holds the key strings for values saved on the device. These cover a cloud device UUID and a
 * first-launch flag, plus the logged-in user's phone, profile, photo, name, sex, authentication
 * state, session id, user key and device UUID.
 */
package com.landatec.dr.constant;

/**
 * All eleven key values differ, so no two entries overwrite each other. The photo key's value is
 * phone, which is distinct from the phone-number key userPhone.
 */
public class SPKeyGlobal {

    /************************* 阿里云 ************************/
    public static final String KEY_ALIYUN_DEVICE_UUID = "key_aliyun_device_uuid";


    /************************ 登陆之后的配置 ************************/

    /**
     * 首次进入应用
     */
    public static final String KEY_FIRST_APP = "key_firstApp";

    /**
     * 用户的手机号
     */
    public static final String KEY_USER_PHONE = "userPhone";

    /**
     * 用户的信息
     */
    public static final String KEY_USER_INFO = "userInfo";

    /** 用户头像 */
    public static final String KEY_USER_PHOTO = "phone";

    /** 用户姓名 */
    public static final String KEY_USER_NAME = "userName";

    /** 用户性别 */
    public static final String KEY_USER_SEX = "userSex";

    /** 用户是否已经认证 */
    public static final String KEY_USER_IS_AUTH = "userIsAuth";

    /** 用户session id */
    public static final String KEY_USER_SID = "key_user_sid";

    /** 用户key */
    public static final String KEY_USER_USERKEY = "key_user_userkey";

    /** 用户唯一的设备uuid */
    public static final String USER_DEVICE_UUID = "key_user_device_uuid";




}
