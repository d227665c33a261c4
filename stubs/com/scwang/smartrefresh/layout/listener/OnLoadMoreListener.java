// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener, which can't be had here (not on Maven Central).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
