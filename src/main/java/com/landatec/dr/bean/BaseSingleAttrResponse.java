package com.landatec.dr.bean;

import com.landatec.dr.bean.po.SingleAttrBean;

/**
 * @description: entity
 * ================================================
 */
public class BaseSingleAttrResponse extends BaseResponse<SingleAttrBean> {

    /**
     * code : 200
     * message :
     * data : {"is_existence":0}
     */
}
