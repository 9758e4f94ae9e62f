/*
 * Fetches the home tab's banner and tool lists over HTTP and passes each one to the attached view.
 * Both requests hit the same endpoint and differ only in sceneId and the bean type they parse.
 * Each subscription is bound to the view's lifecycle owner, so a view must be attached before
 * either load method runs.
 */
package com.elvivan.implement_module_scanner.ui.tab.home

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import mvp.BasePresenter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import com.elvivan.module.bean.BannerBean
import com.elvivan.module.bean.ToolBean
import javax.inject.Inject
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

class HomePresenter @Inject constructor() : BasePresenter<HomeContract.View2>(), HomeContract.Presenter {
    override fun loadBanners() {
        // Uses sceneId 1001. Errors never reach the consumer, because BannerRetryDelay keeps
        // resubscribing.
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 1001)
            .asList(BannerBean::class.java)
            .retryWhen(BannerRetryDelay)
            .life(getView().bindLifecycleOwner())
            .subscribe(object : Consumer<List<BannerBean>> {
                override fun accept(data: List<BannerBean>) {
                    handleBanners(data)
                }

                private fun handleBanners(data: List<BannerBean>) {
                    this@HomePresenter.getView().showBanners(data)
                }
            })
    }

    override fun loadTools() {
        // Same flow as loadBanners, with sceneId 9025 and ToolBean items.
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", 9025)
            .asList(ToolBean::class.java)
            .retryWhen(RetryDelay)
            .life(getView().bindLifecycleOwner())
            .subscribe(object : Consumer<List<ToolBean>> {
                override fun accept(data: List<ToolBean>) {
                    handleTools(data)
                }

                private fun handleTools(data: List<ToolBean>) {
                    this@HomePresenter.getView().showTools(data)
                }
            })
    }

    /**
     * Re-emits each error five seconds later, and each emission makes retryWhen resubscribe, so a
     * failing request repeats every five seconds with no limit.
     */
    private object RetryDelay : Function<Observable<Throwable>, ObservableSource<*>> {
        override fun apply(it: Observable<Throwable>): ObservableSource<*> {
            return it.delay(5, TimeUnit.SECONDS)
        }
    }

    /**
     * Same five-second rule as RetryDelay, used for the banner request.
     */
    private object BannerRetryDelay : Function<Observable<Throwable>, ObservableSource<*>> {
        override fun apply(it: Observable<Throwable>): ObservableSource<*> {
            return it.delay(5, TimeUnit.SECONDS)
        }
    }

}
