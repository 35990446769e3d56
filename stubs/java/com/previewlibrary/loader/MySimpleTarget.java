// Stand-in for the image previewer com.previewlibrary: loader.MySimpleTarget.
package com.previewlibrary.loader;

/**
 * Told by the app's loader when the image is in place.
 */
public interface MySimpleTarget {

    void onResourceReady();
}
