/*
 * Loads one page of collection items and a preview list for one collection, using form POSTs that
 * send type 3 and a limit of 30. Each response is parsed into an EncodeDataBean. Its data text is
 * run through TextDecoder.decodeText, and Gson turns the result into ReloadingBean items. The list
 * path packs these items with the nothing flag into a BasePagingBean for showCollectionList. The
 * preview path wraps each item in a ReloadingMultitypeBean and picks a start position for
 * showPreviewList. Both subscriptions are bound to mView.lifeScope() through rxlife.
 */
package com.elvivan.module.common.pack_mine.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.MyCollectionContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class MyCollectionPresenter @Inject constructor() : BasePresenter<MyCollectionContract.View>(),
        MyCollectionContract.Presenter {

    // Parse the responses into an EncodeDataBean
    class MyCollectionListResponse : BeanResponseParser<EncodeDataBean>()
    class MyCollectionPreviewResponse : BeanResponseParser<EncodeDataBean>()

    /**
     * pageNum is sent unchanged as the page field, and the page size is fixed at 30.
     */
    override fun loadCollection(pageNum: Int) {
        RxHttp.postForm("/index/memberupgrade/collectionListnew")
            .add("type", 3)
            .add("page", pageNum)
            .add("limit", 30)
            .asParser(MyCollectionListResponse())
            .life(mView.lifeScope())
            .subscribe({ onCollectionSuccess(it) }, { onCollectionError(it) })
    }

    private fun onCollectionSuccess(bean: EncodeDataBean) {
        val reloadingBeanLists = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type)

        // The nothing flag is copied from the response, so the view gets it in the same
        // BasePagingBean as the items.
        mView.showCollectionList(
            BasePagingBean<ReloadingBean>().apply {
                setData(reloadingBeanLists.toMutableList())
                setNothing(bean.nothing)
            })
    }

    /**
     * Every failure reaches the view only as a null page, and the throwable is dropped, so no
     * error message is shown on this path.
     */
    private fun onCollectionError(e: Throwable?) {
        mView.showCollectionList(null)
    }

    override fun loadPreview(collectionId: Long, dataId: Long) {
        // The loading indicator shown here is hidden again by both onPreviewSuccess and
        // onPreviewError.
        mView.showLoading("请稍后")
        RxHttp.postForm("/index/memberupgrade/previewPageVdAndTpnew")
            .add("id", collectionId)
            .add("type", 3)
            .add("state", 1)
            .add("limit", 30)
            .asParser(MyCollectionPreviewResponse())
            .life(mView.lifeScope())
            .subscribe({ onPreviewSuccess(dataId, it) }, { onPreviewError(it) })
    }

    private fun onPreviewSuccess(dataId: Long, bean: EncodeDataBean) {
        mView.hideLoading()
        val reloadingBeanLists = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type)
        // dataId is only used to choose the starting item, and the page flags are passed through
        // untouched.
        showReloadingList(dataId, reloadingBeanLists, bean.hasprepage, bean.hasnextpage)
    }

    private fun onPreviewError(e: Throwable) {
        mView.hideLoading()
        mView.showError(e.getErrorMsg())
    }

    private fun showReloadingList(dataId: Long, reloadingBeanList: List<ReloadingBean>,
                                  hasPrePage: Boolean, hasNextPage: Boolean) {
        val multiVideoList = mutableListOf<ReloadingMultitypeBean>()
        for(video in reloadingBeanList){
            multiVideoList.add(ReloadingMultitypeBean(video))
        }
        // Start at the item matching dataId, or at the first item when none matches
        val position = multiVideoList.indexOfFirst { it.reloadingBean?.customBusinessId == dataId }
        // Suppose the items have customBusinessId 7, 9 and 12. A dataId of 9 gives position 1,
        // while a dataId of 5 gives -1, so 0 is passed instead. An empty list also ends up at 0.
        mView.showPreviewList(if (position != -1) position else 0, multiVideoList,
            hasPrePage = hasPrePage, hasNextPage = hasNextPage)
    }
}
