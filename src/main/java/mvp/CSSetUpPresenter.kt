package mvp

import com.elvivan.implement_module_servicecenter.bean.CSRecordScreenOnBean
import com.rxjava.rxlife.life
import contract.SetUpContract
import presenter.BaseSetUpPresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import javax.inject.Inject

/**
 * Presenter of the settings screen: the subscription status (through [BaseSetUpPresenter]) and
 * whether the user is allowed screen recording (the user info's screenwhite flag).
 */
class CSSetUpPresenter @Inject constructor() : BasePresenter<SetUpContract.PayView>() {
    private val subscribe = BaseSetUpPresenter()

    override fun attachView(view: SetUpContract.PayView) {
        super.attachView(view)
        subscribe.attachView(view)
    }

    override fun detachView() {
        super.detachView()
        subscribe.detachView()
    }

    fun loadSubscribeInfo() = subscribe.loadSubscribeInfo()

    fun requestRecordScreen() {
        RxHttp.get("/open/common/user/getUserInfo")
            .toObservableResponse<CSRecordScreenOnBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onRecordScreenState(it) }, { view.onRecordScreenState(null) })
    }
}
