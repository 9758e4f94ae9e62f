/*
 * Fetches one page of purchased videos with a form POST that sends business_type 2 and a page size
 * of 30, then hands the result to the view as a BasePagingBean. The data text of the response is
 * run through TextDecoder.decodeText, and Gson parses it into ReloadingBean items. The response's
 * nothing flag is copied alongside those items. The subscription is bound to mView.lifeScope()
 * through rxlife.
 */
package com.elvivan.module.common.pack_mine.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.EncodeDataBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.PurchasedVideoListContract
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.BeanResponseParser
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class PurchasedVideoListPresenter @Inject constructor() : BasePresenter<PurchasedVideoListContract.View>(),
    PurchasedVideoListContract.Presenter {

    // Parses the response into an EncodeDataBean
    class PurchasedVideoListResponse: BeanResponseParser<EncodeDataBean>()

    override fun loadPage(pageNum: Int) {
        RxHttp.postForm("/index/face/purchasedVideoListSpecial")
            .add("page", pageNum)
            .add("limit", 30)
            .add("business_type", 2)
            .asParser(PurchasedVideoListResponse())
            .life(mView.lifeScope())
            .subscribe({ onPurchasedListSuccess(it) }, { onPurchasedListError(it) })
    }

    private fun onPurchasedListSuccess(bean: EncodeDataBean) {
        val reloadingBeanLists = GsonUtils.fromJson<List<ReloadingBean>>(
            TextDecoder.decodeText(bean.data),
            object : TypeToken<List<ReloadingBean>>() {}.type)

        mView.showPurchasedVideoList(
            BasePagingBean<ReloadingBean>().apply {
                setData(reloadingBeanLists.toMutableList())
                setNothing(bean.nothing)
            })
    }

    /**
     * On any failure the view gets null rather than an empty page, and the throwable is not passed
     * on.
     */
    private fun onPurchasedListError(e: Throwable?) {
        mView.showPurchasedVideoList(null)
    }
}
