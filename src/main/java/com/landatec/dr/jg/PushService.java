package com.landatec.dr.jg;

import cn.jpush.android.service.JCommonService;

/**
 * A JPush JCommonService subclass with no overrides, inheriting all behaviour.
 */
public class PushService extends JCommonService {

}
