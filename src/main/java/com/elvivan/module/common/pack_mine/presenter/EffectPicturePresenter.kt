/*
 * Loads effect pictures and hands them to the view, either as one 30-item page for a paged list
 * (loadEffectPage) or as a preview list for one collection with a start position (loadPreview).
 * Both requests parse into EncodeDataBean, pass its data field through TextDecoder.decodeText, and
 * read the result as a JSON list of ReloadingBean. It calls the same endpoints as
 * CollectionPresenter, but sends type 4 and matches the preview target by id. Subscriptions are
 * bound to view.lifecycleOwner, so the view must be attached before loading.
 */
package com.elvivan.module.common.pack_mine.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.EffectPictureContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class EffectPicturePresenter @Inject constructor(

) : BasePresenter<EffectPictureContract.View>(), EffectPictureContract.Presenter {

    /**
     * The loading message shown here is hidden by whichever preview callback runs.
     */
    override fun loadPreview(collectionId: Long, dataId: Long) {
        view.showLoading("请稍后")
        // Same form fields as CollectionPresenter's preview request, except type is 4.
        RxHttp.postForm("/index/memberupgrade/previewPageVdAndTpnew")
                .add("id", collectionId)
                .add("type", 4)
                .add("state", 1)
                .add("limit", 30)
                .asParser(EffectPicturePreviewRequest()).life(view.lifecycleOwner).subscribe(
            { bean -> this.onPreviewLoaded(this, dataId, bean) },
            { e -> this.onPreviewError(this, e) })
    }

    /**
     * No loading message is shown for paging; results and failures both go through
     * showEffectPicturePage.
     */
    override fun loadEffectPage(page: Int) {
        RxHttp.postForm("/index/memberupgrade/collectionListnew")
                .add("type", 4)
                .add("page", page)
                .add("limit", 30)
                .asParser(EffectPictureListRequest()).life(view.lifecycleOwner).subscribe(
            { bean -> this.onListLoaded(this, bean) },
            { e -> this.onListError(this, e) })
    }

    /**
     * Empty subclass that fixes the parser's bean type to EncodeDataBean for the preview request.
     */
    class EffectPicturePreviewRequest : BeanResponseParser<EncodeDataBean>()

    private fun onPreviewLoaded(
        presenter: EffectPicturePresenter,
        dataId: Long,
        bean: EncodeDataBean
    ) {
        /**
         * Hiding before parsing keeps the message from staying up if decoding or JSON parsing
         * throws.
         */
        presenter.view.hideLoading()
        val list = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type
        )
        presenter.showReloadingPage(dataId, list, bean.hasprepage, bean.hasnextpage)
    }

    /**
     * Unlike the list error path, this shows the message taken from the Throwable.
     */
    private fun onPreviewError(presenter: EffectPicturePresenter, e: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showError(e.getErrorMsg())
    }

    /**
     * Wraps each ReloadingBean in response order, so the index found below is valid for the list
     * passed to the view.
     */
    private fun showReloadingPage(
        dataId: Long,
        reloadingBeanList: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        val multiTypeBeanList = mutableListOf<ReloadingMultitypeBean>()
        reloadingBeanList.forEach {
            multiTypeBeanList.add(ReloadingMultitypeBean(it))
        }
        // Falls back to the first item when dataId is not on this page
        val targetIndex = multiTypeBeanList.indexOfFirst {
            // Compares id, not customBusinessId. Example: ids 3, 7 with dataId 7 give index 1;
            // with dataId 10 nothing matches, and -1 becomes 0.
            it.reloadingBean?.id == dataId
        }.let { if (it == -1) 0 else it }
        // The page flags from the response are passed through unchanged.
        view.showReloadingList(targetIndex, multiTypeBeanList, hasPrePage, hasNextPage)
    }

    /**
     * Empty subclass that fixes the parser's bean type to EncodeDataBean for the list request.
     */
    class EffectPictureListRequest : BeanResponseParser<EncodeDataBean>()

    private fun onListLoaded(
        presenter: EffectPicturePresenter,
        bean: EncodeDataBean
    ) {
        val list = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type
        )
        /**
         * The page holds only the decoded list and the response's nothing flag.
         */
        val pagingBean = BasePagingBean<ReloadingBean>()
        pagingBean.data = list.toMutableList()
        pagingBean.nothing = bean.nothing
        presenter.view.showEffectPicturePage(pagingBean)
    }

    private fun onListError(presenter: EffectPicturePresenter, e: Throwable) {
        // The error is discarded; a null page is the only failure signal the view gets.
        presenter.view.showEffectPicturePage(null)
    }
}
