/*
 * Drives a video list screen. It posts form requests for either a preview page around a given
 * video or a numbered page of a category, decodes each response's encoded data field into
 * ReloadingBean items, and passes the wrapped results to the view. Every request is bound to the
 * view's lifecycle provider through life(). The preview path brackets its request with
 * showLoading/hideLoading and reports failures as an error message. The list path shows no loader
 * and reports both failures and empty pages as a null list.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.ReloadingListContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

class ReloadingListPresenter @Inject constructor() :
    BasePresenter<ReloadingListContract.View>(), ReloadingListContract.Presenter {

    /**
     * Both callbacks call hideLoading, so the indicator shown here clears on either outcome. The
     * requested id is forwarded to the success callback so the matching item can be located in the
     * returned page.
     */
    override fun loadPreview(tabType: Int, cid: Long, id: Long) {
        view.showLoading("请稍后")
        RxHttp.postForm("/index/facespecial/previewPage")
                .add("type", tabType)
                .add("cid", cid)
                .add("state", 1)
                .add("id", id)
                .add("limit", 30)
                .asResponse<EncodeDataBean>().life(view.lifecycleProvider).subscribe({ onPreviewLoaded(id, it) }, { onPreviewError(it) })
    }

    private fun onPreviewLoaded(videoId: Long, bean: EncodeDataBean) {
        view.hideLoading()
        val text = TextDecoder.decodeText(bean.data)
        // The decoded text is parsed as a JSON array, while the previous and next page flags
        // passed on below are read from the outer response bean rather than the decoded payload.
        val list: List<ReloadingBean> =
            GsonUtils.fromJson(text, object : TypeToken<List<ReloadingBean>>() {}.type)
        showReloadingList(videoId, list, bean.hasprepage, bean.hasnextpage)
    }

    private fun onPreviewError(e: Throwable) {
        view.hideLoading()
        view.showError(e.getErrorMsg())
    }

    private fun showReloadingList(
        videoId: Long,
        reloadingBeanList: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // Example: if the item whose customBusinessId equals videoId sits at index 2, currentIndex
        // is 2. If no item matches, indexOfFirst gives -1, takeIf turns that into null and the
        // elvis yields 0.
        val list = reloadingBeanList.map { bean ->
            ReloadingMultitypeBean(bean)
        }
        // Falls back to the first item when the requested video is not in the page
        val currentIndex = list
            .map { it.reloadingBean }
            .indexOfFirst { it?.customBusinessId == videoId }.takeIf { it != -1 } ?: 0
        view.showVideoList(currentIndex, list, hasPrePage, hasNextPage)
    }

    /**
     * pageNum is sent unchanged as page, with a fixed limit of 30. For example, tabId 5 is sent as
     * cid 5 with is_new 0.
     */
    override fun loadVideoList(reloadingType: Int, tabId: Long, pageNum: Int) {
        // A tab id of -2 is sent as cid 0 with is_new set
        val cid = if (tabId == -2L) 0L else tabId
        val isNew = if (tabId == -2L) 1 else 0
        RxHttp.postForm("/index/facespecial/getVideoList")
                .add("cid", cid)
                .add("type", reloadingType)
                .add("is_new", isNew)
                .add("page", pageNum)
                .add("limit", 30)
                .asResponse<EncodeDataBean>().life(view.lifecycleProvider).subscribe({ onListLoaded(it) }, { onListError(it) })
    }

    private fun onListLoaded(bean: EncodeDataBean) {
        val text = TextDecoder.decodeText(bean.data)
        val list: List<ReloadingBean>? =
            GsonUtils.fromJson(
                text,
                object : TypeToken<List<ReloadingBean>>() {}.type
            )
        // A null or empty parse result is reported exactly like a request failure, as
        // showList(null), so the view cannot tell the two apart.
        if (list.isNullOrEmpty()) {
            view.showList(null)
        } else {
            val array = Array(list.size) {
                ReloadingMultitypeBean(list[it])
            }
            val dynamicList = array.toMutableList()
            val basePagingBean = BasePagingBean<ReloadingMultitypeBean>()
            basePagingBean.data = dynamicList
            // The response's nothing value is copied onto the paging bean next to the decoded
            // items.
            basePagingBean.setNothing(bean.nothing)
            view.showList(basePagingBean)
        }
    }

    /**
     * The throwable is not passed to the view; a failed page looks the same as an empty one.
     */
    private fun onListError(e: Throwable) {
        view.showList(null)
    }
}
