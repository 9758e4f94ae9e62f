package app.provider

import ZenveRex.SwitchConfigManager
import api.ApiPaths
import app.service.callback.HomeDataCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponseList

/**
 * Presenter of the VIP centre's extras: the text banner and the picture carousel (the page text and
 * picture lists of the backend; none on failure) and the background video set in the switches.
 */
class User @Inject constructor() : BasePresenter<HomeDataCallbacks.HomeDataListener>() {

    fun loadCarouselText() {
        RxHttp.get(ApiPaths.textListUrl)
            .toObservableResponseList(CarouselTextBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onCarouselTextLoaded(it) }, { view.onCarouselTextLoaded(emptyList()) })
    }

    fun loadPayInfo() {
        RxHttp.get(ApiPaths.pictureListUrl)
            .toObservableResponseList(CarouselTextImageBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onCarouselImageLoaded(it) }, { view.onCarouselImageLoaded(emptyList()) })
    }

    fun loadAdConfig() {
        val url = SwitchConfigManager.vipCenterVideoUrl
        view.onReloadingLoaded(if (url.isNullOrEmpty()) null else ReloadingBean().apply { materialUrl = url })
    }
}
