/*
 * Activity that runs only the base-class creation step and sets no layout or listeners.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;

import com.landatec.dr.base.BaseAct;

/**
 * 意见反馈记录
 */
public class FallbackRecord extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
