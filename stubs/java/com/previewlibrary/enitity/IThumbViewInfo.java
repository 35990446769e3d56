// Stand-in for the image previewer com.previewlibrary: enitity.IThumbViewInfo.
package com.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * One image handed to the previewer.
 */
public interface IThumbViewInfo {

    String getUrl();

    /**
     * Where the thumbnail sits on screen.
     */
    Rect getBounds();

    String getVideoUrl();
}
