/*
 * Serves a recommendation screen with two request paths. loadRecommendList fetches a page of mixed
 * recommendation entries, decodes the encoded data field and converts each entry into one of three
 * item kinds chosen by its recommenditemtype; the items are wrapped in
 * ReloadingRecommendMultitypeBean inside a BasePagingBean. loadPreview fetches a preview page
 * around a chosen video, finds that video's position in the page and hands the page to the view
 * with its previous/next flags. The recommendation path shows no loader and reports failures as a
 * null list, while the preview path brackets its request with showLoading/hideLoading. Every
 * request is bound to the view's lifecycle provider through life().
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingDiversionBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.ReloadingRecommendBean
import com.elvivan.module.common.bean.ReloadingRecommendMultitypeBean
import com.elvivan.module.common.bean.ReloadingSpecialBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.ReloadingRecommendContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.getErrorMsg
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

class ReloadingRecommendPresenter @Inject constructor() :
    BasePresenter<ReloadingRecommendContract.ReloadingView>(), ReloadingRecommendContract.Presenter {

    /**
     * pageNum is sent unchanged as page, with a fixed limit of 30 entries per request.
     */
    override fun loadRecommendList(tabType: Int, pageNum: Int) {
        RxHttp.postForm("/index/facespecial/videoRecommendListNew")
                .add("type", tabType)
                .add("page", pageNum)
                .add("limit", 30)
                .asResponse<EncodeDataBean>().life(view.lifecycleProvider).subscribe({ onRecommendLoaded(it) }, { onRecommendError(it) })
    }

    private fun onRecommendLoaded(bean: EncodeDataBean) {
        val text = TextDecoder.decodeText(bean.data)
        val list: List<ReloadingRecommendBean>? =
            GsonUtils.fromJson(
                text,
                object : TypeToken<List<ReloadingRecommendBean>>() {}.type
            )
        // A null or empty parse result is reported exactly like a request failure, as
        // showRecommendList(null).
        if (list.isNullOrEmpty()) {
            view.showRecommendList(null)
        } else {
            val array = Array(list.size) {
                // Example: type 1 becomes a ReloadingBean, type 2 a ReloadingSpecialBean, and any
                // other value, such as 0 or 3, a ReloadingDiversionBean. No entry is dropped, so
                // the output keeps the input's size and order.
                when (val recommenditemtype = list[it].recommenditemtype) {
                    1 -> ReloadingRecommendMultitypeBean(toReloadingBean(list[it]))
                    2 -> ReloadingRecommendMultitypeBean(toSpecialBean(list[it]))
                    else -> ReloadingRecommendMultitypeBean(toDiversionBean(list[it]))
                }
            }
            val dynamicList = array.toMutableList()
            val basePagingBean = BasePagingBean<ReloadingRecommendMultitypeBean>()
            basePagingBean.data = dynamicList
            // The response's nothing value is copied onto the paging bean next to the converted
            // items.
            basePagingBean.setNothing(bean.nothing)
            view.showRecommendList(basePagingBean)
        }
    }

    /**
     * Copies exactly the twelve fields assigned below. Every other ReloadingBean property keeps
     * whatever the no-argument constructor sets.
     */
    private fun toReloadingBean(reloadingRecommendBean: ReloadingRecommendBean): ReloadingBean {
        val reloadingBean = ReloadingBean()
        reloadingBean.id = reloadingRecommendBean.id
        reloadingBean.title = reloadingRecommendBean.title
        reloadingBean.author = reloadingRecommendBean.author
        reloadingBean.avatar = reloadingRecommendBean.avatar
        reloadingBean.image = reloadingRecommendBean.image
        reloadingBean.w_file = reloadingRecommendBean.w_file
        reloadingBean.cover = reloadingRecommendBean.cover
        reloadingBean.video = reloadingRecommendBean.video
        reloadingBean.duration = reloadingRecommendBean.duration
        reloadingBean.width = reloadingRecommendBean.width
        reloadingBean.height = reloadingRecommendBean.height
        reloadingBean.is_free = reloadingRecommendBean.is_free
        return reloadingBean
    }

    /**
     * Arguments are positional, so their order must match the ReloadingSpecialBean constructor.
     * This mapping uses name rather than title and carries the three image text fields.
     */
    private fun toSpecialBean(reloadingRecommendBean: ReloadingRecommendBean): ReloadingSpecialBean {
        return ReloadingSpecialBean(
            reloadingRecommendBean.id,
            reloadingRecommendBean.name,
            reloadingRecommendBean.image,
            reloadingRecommendBean.image_text,
            reloadingRecommendBean.container_banner_image_text,
            reloadingRecommendBean.details_banner_image_text,
            reloadingRecommendBean.width,
            reloadingRecommendBean.height
        )
    }

    /**
     * Arguments are positional as well. Unlike the special mapping, this one carries the
     * diversion_adv_id and diversion_adv_url fields in place of the banner image texts.
     */
    private fun toDiversionBean(reloadingRecommendBean: ReloadingRecommendBean): ReloadingDiversionBean {
        return ReloadingDiversionBean(
            reloadingRecommendBean.id,
            reloadingRecommendBean.name,
            reloadingRecommendBean.image,
            reloadingRecommendBean.image_text,
            reloadingRecommendBean.width,
            reloadingRecommendBean.height,
            reloadingRecommendBean.diversion_adv_id,
            reloadingRecommendBean.diversion_adv_url
        )
    }

    /**
     * The throwable is discarded, so the view receives the same null it gets for an empty page.
     */
    private fun onRecommendError(e: Throwable) {
        view.showRecommendList(null)
    }

    /**
     * cid is always sent as -1 and state as 1, with the chosen video id sent as id. Both callbacks
     * call hideLoading, so the indicator clears on either outcome.
     */
    override fun loadPreview(reloadingType: Int, videoId: Long) {
        view.showLoading("请稍后")
        RxHttp.postForm("/index/facespecial/previewPage")
                .add("type", reloadingType)
                .add("id", videoId)
                .add("cid", -1)
                .add("state", 1)
                .add("limit", 30)
                .asResponse<EncodeDataBean>().life(view.lifecycleProvider).subscribe({ onPreviewLoaded(videoId, it) }, { onPreviewError(it) })
    }

    private fun onPreviewLoaded(videoId: Long, bean: EncodeDataBean) {
        view.hideLoading()
        val text = TextDecoder.decodeText(bean.data)
        val list: List<ReloadingBean> =
            GsonUtils.fromJson(text, object : TypeToken<List<ReloadingBean>>() {}.type)
        // The previous and next page flags come from the outer response bean, not from the decoded
        // list.
        showVideoList(videoId, list, bean.hasprepage, bean.hasnextpage)
    }

    private fun showVideoList(
        videoId: Long,
        reloadingBeanList: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        // Example: if the video with customBusinessId equal to videoId is the fourth item,
        // currentIndex is 3. If it is absent, -1 is mapped through takeIf and the elvis to 0.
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
     * Unlike the recommendation path, a preview failure surfaces the throwable's message through
     * showError.
     */
    private fun onPreviewError(e: Throwable) {
        view.hideLoading()
        view.showError(e.getErrorMsg())
    }
}
