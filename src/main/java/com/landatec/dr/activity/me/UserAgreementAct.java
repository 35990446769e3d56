/*
 * Agreement menu with a back view and two rows, each opening WebAct on the agreement base URL plus
 * its own document code and title.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;

import com.landatec.dr.R;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.constant.URLConstant;

/**
 * 用户协议
 */

public class UserAgreementAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement);
        findViewById(R.id.back9).setOnClickListener(view -> finish());
        // The two rows differ only in the code appended to the URL and in the title passed along.
        findViewById(R.id.relativeLayout3).setOnClickListener(view -> WebAct.startAct(context, URLConstant.agreement + "ZCXYDR", "注册协议", null));
        findViewById(R.id.relativeLayout4).setOnClickListener(view -> WebAct.startAct(context, URLConstant.agreement + "YSZC", "隐私政策", null));
    }
}
