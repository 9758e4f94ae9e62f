/*
 * Loads a paged collection of videos, a special's cover, and a preview window around one video.
 * Each is a form POST whose subscription is tied to the view's life scope. List payloads arrive as
 * an EncodeDataBean whose data string is decoded with TextDecoder and parsed by Gson into
 * ReloadingBean items. Each item is wrapped one-to-one in a ReloadingMultitypeBean before reaching
 * the view.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.SpecialInfoBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.ReloadingContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class ReloadingCollectionPresenter @Inject constructor() :
    BasePresenter<ReloadingContract.ReloadingView>(), ReloadingContract.ReloadingPresenterContract {

    /**
     * Page size is fixed at 30. A null or empty list and any request failure both reach the view
     * as null, so onCollectionDetails cannot tell the end of data from an error.
     */
    override fun loadCollectionDetails(id: Long, page: Int) {
        RxHttp.postForm("/index/facespecial/collectionDetails")
            .add("id", id)
            .add("page", page)
            .add("limit", 30)
            .asParser(CollectionDetailsCallback())
            .life(getView().getLifeScope())
            .subscribe(
                {
                    val reloadingBeanList = GsonUtils.fromJson<List<ReloadingBean>>(
                        TextDecoder.decodeText(it.data),
                        object : TypeToken<List<ReloadingBean>?>() {}.type
                    )
                    if (reloadingBeanList.isNullOrEmpty()) {
                        getView().onCollectionDetails(null)
                    } else {
                        val beanMultitypeList = arrayListOf<ReloadingMultitypeBean>()
                        reloadingBeanList.forEach { bean ->
                            beanMultitypeList.add(ReloadingMultitypeBean(bean))
                        }
                        // The wrapped items are copied into a mutable list for
                        // BasePagingBean.data, and the server's nothing flag is passed along
                        // unchanged.
                        val list = beanMultitypeList.toMutableList()
                        val pagingBean: BasePagingBean<ReloadingMultitypeBean> = BasePagingBean()
                        pagingBean.data = list
                        pagingBean.nothing = it.nothing
                        getView().onCollectionDetails(pagingBean)
                    }
                },
                {
                    getView().onCollectionDetails(null)
                }
            )
    }

    /**
     * Unlike the collection list, a failure here is shown as a message instead of a null result.
     */
    override fun loadSpecialCover(id: Long) {
        RxHttp.postForm("/index/Facespecial/specialDetailsCover")
            .add("id", id)
            .asParser(SpecialInfoCallback())
            .life(getView().getLifeScope())
            .subscribe(
                {
                    getView().onSpecialCover(it)
                },
                {
                    getView().showErrorMessage(it.getErrorMsg())
                }
            )
    }

    /**
     * A loading indicator is shown first, and both the success and failure paths hide it. The
     * state value 1 and the caller's weigh are sent as given with the same page size of 30.
     */
    override fun loadPreviewVideos(collectionId: Long, videoId: Long, weigh: Int) {
        getView().showLoading("请稍后")
        RxHttp.postForm("/index/facespecial/previewPageVideoCt")
            .add("collection_id", collectionId)
            .add("id", videoId)
            .add("state", 1)
            .add("weigh", weigh)
            .add("limit", 30)
            .asParser(PreviewVideoCallback())
            .life(getView().getLifeScope())
            .subscribe(
                {
                    val reloadingBeanList = GsonUtils.fromJson<List<ReloadingBean>>(
                        TextDecoder.decodeText(it.data),
                        object : TypeToken<List<ReloadingBean>?>() {}.type
                    )
                    getView().hideLoading()
                    // There is no empty check here, unlike loadCollectionDetails. An empty list is
                    // still rendered, with start index 0.
                    renderReloadingList(
                        collectionId,
                        videoId,
                        reloadingBeanList,
                        it.hasprepage,
                        it.hasnextpage
                    )
                },
                {
                    getView().hideLoading()
                    getView().showErrorMessage(it.getErrorMsg())
                }
            )
    }

    private fun renderReloadingList(
        collectionId: Long,
        videoId: Long,
        reloadingBeanList: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        val beanMultitypeList = arrayListOf<ReloadingMultitypeBean>()
        reloadingBeanList.forEach { bean ->
            beanMultitypeList.add(ReloadingMultitypeBean(bean))
        }
        // Start at the requested video, or at the first item when it is not in the page
        var index = beanMultitypeList.indexOfFirst { it.reloadingBean?. customBusinessId == videoId }
        // For example, items with customBusinessId 5, 9 and 12 give index 2 for videoId 12. For
        // videoId 7 the search returns -1, which becomes 0.
        if (index == -1) index = 0
        // The page flags hasprepage and hasnextpage are forwarded unchanged alongside the
        // collection id.
        getView().onPreviewVideos(index, collectionId, beanMultitypeList, hasPrePage, hasNextPage)
    }

    /**
     * The two list endpoints share EncodeDataBean, whose data string must be decoded. The cover
     * endpoint's SpecialInfoBean goes to the view without decoding.
     */
    class CollectionDetailsCallback: BeanResponseParser<EncodeDataBean>()
    class PreviewVideoCallback: BeanResponseParser<EncodeDataBean>()
    class SpecialInfoCallback: BeanResponseParser<SpecialInfoBean>()
}
