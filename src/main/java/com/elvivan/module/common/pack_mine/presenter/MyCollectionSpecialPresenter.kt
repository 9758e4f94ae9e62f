/*
 * Does the same work as the type 3 collection presenter, but sends type 5 in both the collection
 * list request and the preview request, each with a limit of 30. Each response becomes an
 * EncodeDataBean. Its data text goes through TextDecoder.decodeText and then Gson, which produces
 * ReloadingBean items. For the list, these items and the nothing flag go to showCollectionList
 * inside a BasePagingBean. For the preview, each item is wrapped in a ReloadingMultitypeBean and
 * shown from a start position chosen by dataId. The subscriptions are tied to mView.lifeScope()
 * through rxlife.
 */
package com.elvivan.module.common.pack_mine.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.MyCollectionSpecialContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class MyCollectionSpecialPresenter @Inject constructor() : BasePresenter<MyCollectionSpecialContract.View>(),
        MyCollectionSpecialContract.Presenter {

    // Parse the responses into an EncodeDataBean
    class MyCollectionSpecialListResponse : BeanResponseParser<EncodeDataBean>()
    class MyCollectionSpecialPreviewResponse : BeanResponseParser<EncodeDataBean>()

    /**
     * The page number goes out as the page field, and the page size is always 30.
     */
    override fun loadCollection(pageNum: Int) {
        RxHttp.postForm("/index/memberupgrade/collectionListnew")
            .add("type", 5)
            .add("page", pageNum)
            .add("limit", 30)
            .asParser(MyCollectionSpecialListResponse())
            .life(mView.lifeScope())
            .subscribe({ onCollectionSuccess(it) }, { onCollectionError(it) })
    }

    private fun onCollectionSuccess(bean: EncodeDataBean) {
        val reloadingBeanLists = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type)

        // The items and the response's nothing flag reach the view together in one BasePagingBean.
        mView.showCollectionList(
            BasePagingBean<ReloadingBean>().apply {
                setData(reloadingBeanLists.toMutableList())
                setNothing(bean.nothing)
            })
    }

    /**
     * On failure the view receives null instead of a page, and the throwable's message is not
     * shown here.
     */
    private fun onCollectionError(e: Throwable?) {
        mView.showCollectionList(null)
    }

    override fun loadPreview(collectionId: Long, dataId: Long) {
        // This loading indicator stays up until one of the two preview callbacks calls
        // hideLoading.
        mView.showLoading("请稍后")
        RxHttp.postForm("/index/memberupgrade/previewPageVdAndTpnew")
            .add("id", collectionId)
            .add("type", 5)
            .add("state", 1)
            .add("limit", 30)
            .asParser(MyCollectionSpecialPreviewResponse())
            .life(mView.lifeScope())
            .subscribe({ onPreviewSuccess(dataId, it) }, { onPreviewError(it) })
    }

    private fun onPreviewSuccess(dataId: Long, bean: EncodeDataBean) {
        mView.hideLoading()
        val reloadingBeanLists = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type)
        // The hasprepage and hasnextpage values from the response are forwarded as they are.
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
        // Suppose dataId is 12 and the items carry customBusinessId 7, 9 and 12. The start
        // position is then 2. If no item matches, indexOfFirst returns -1, which is replaced by 0.
        // An empty list also starts at 0.
        mView.showPreviewList(if (position != -1) position else 0, multiVideoList,
            hasPrePage = hasPrePage, hasNextPage = hasNextPage)
    }
}
