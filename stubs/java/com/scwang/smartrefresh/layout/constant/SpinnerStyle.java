// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.constant.SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/**
 * Translate: the header or footer sits beside the content and shows while it works.
 */
public enum SpinnerStyle {
    Translate
}
