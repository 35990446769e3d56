// Stand-in for SmartRefreshLayout 1.0.x: com.scwang.smartrefresh.layout.api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Colour resources: the first is the header's background, the second its text.
     */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
