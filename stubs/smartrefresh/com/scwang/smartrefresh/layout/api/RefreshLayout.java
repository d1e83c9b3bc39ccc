// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the refresh layout as its listener sees it.
// The app calls nothing on it, so the stand-in declares nothing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
