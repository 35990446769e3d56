/*
 * Holds the one key string under which the app language setting is saved.
 */
package com.landatec.dr.constant;

public class SPConstant {

    /**
     * 程序的语言环境
     */
    public static final String  KEY_APP_LANGUAGE = "sp_key_app_language";
}
