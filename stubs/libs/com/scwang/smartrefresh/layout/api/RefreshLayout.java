// Stand-in for SmartRefreshLayout v1's RefreshLayout (outside library, not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
