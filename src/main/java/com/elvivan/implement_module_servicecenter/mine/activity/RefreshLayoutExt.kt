package com.elvivan.implement_module_servicecenter.mine.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Pull to refresh runs [onRefresh]; the list has one page. */
internal fun SmartRefreshLayout.init(onRefresh: () -> Unit) {
    setEnableLoadMore(false)
    setOnRefreshListener { onRefresh() }
}

/** Ends the refresh and shows [list]; a null list (failed request) keeps what is shown. */
internal fun <T> SmartRefreshLayout.setRefreshData(adapter: BaseQuickAdapter<T, *>, list: List<T>?) {
    finishRefresh(list != null)
    if (list != null) adapter.setList(list)
}
