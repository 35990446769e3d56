package com.landatec.dr.bean.po;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * @description: 图片预览的一项
 * ================================================
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** No thumbnail position is known, so the previewer opens without a zoom-in animation. */
    @Override
    public Rect getBounds() {
        return null;
    }

    /** Images only. */
    @Override
    public String getVideoUrl() {
        return null;
    }
}
