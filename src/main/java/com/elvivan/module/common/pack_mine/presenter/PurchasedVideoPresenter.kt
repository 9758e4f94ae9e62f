/*
 * Fetches purchased videos one 30-item page at a time and passes each page to the view. The
 * response's data field goes through TextDecoder.decodeText and is parsed as a JSON list of
 * ReloadingBean. A failure reaches the view as a null page. The subscription is bound to
 * view.lifecycleOwner, so the view must be attached before loading.
 */
package com.elvivan.module.common.pack_mine.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.PurchasedVideoContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class PurchasedVideoPresenter @Inject constructor(

) : BasePresenter<PurchasedVideoContract.View>(), PurchasedVideoContract.Presenter {

    /**
     * Unlike the other presenters, this one sends no type field, and no loading message is shown.
     */
    override fun loadPurchasedVideos(page: Int) {
        RxHttp.postForm("/index/face/purchasedVideoListSpecial")
                .add("page", page)
                .add("limit", 30)
                .asParser(PurchasedVideoRequest()).life(view.lifecycleOwner).subscribe(
            { bean -> this.onVideosLoaded(this, bean) },
            { e -> this.onVideosError(this, e) })
    }

    /**
     * Empty subclass that fixes the parser's bean type to EncodeDataBean.
     */
    class PurchasedVideoRequest : BeanResponseParser<EncodeDataBean>()

    private fun onVideosLoaded(presenter: PurchasedVideoPresenter, bean: EncodeDataBean) {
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
        presenter.view.showVideoPage(pagingBean)
    }

    /**
     * The Throwable is dropped, so the view must treat null as a failed load.
     */
    private fun onVideosError(presenter: PurchasedVideoPresenter, e: Throwable) {
        presenter.view.showVideoPage(null)
    }

}
