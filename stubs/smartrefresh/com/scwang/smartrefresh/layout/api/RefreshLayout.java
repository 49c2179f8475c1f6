// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
// the type handed to OnRefreshListener.onRefresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
