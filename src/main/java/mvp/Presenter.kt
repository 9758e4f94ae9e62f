package mvp

import com.elvivan.lib_common_new.bean.RingInfoBean
import com.rxjava.rxlife.life
import contract.LoginContract
import me.charity.core.net.errorMsg
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse

/**
 * Presenter of the ring-back login page (phone entry): looks up the ring product offered to the
 * number, and asks for the carrier's SMS code when the product needs no app login.
 */
class Presenter : BasePresenter<LoginContract.RingLoginView>() {

    /** The ring info for [mobile] (11 digits, no spaces) goes to onRingInfoLoaded. */
    fun doLogin(mobile: String) {
        view.showLoading("")
        RxHttp.get("/member/open/getMemberGoodsTone")
            .add("mobile", mobile)
            .toObservableResponse<List<RingInfoBean>>()
            .life(view.lifecycleOwner)
            .subscribe({ view.onRingInfoLoaded(it) }, {
                view.onRequestFailed()
                view.showToast(it.errorMsg)
            })
    }

    /** Sends the SMS code to [mobile]; once sent the page returns its ring info. */
    fun requestSmsCode(mobile: String) {
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .toObservableResponse<String>()
            .life(view.lifecycleOwner)
            .subscribe({ view.finishWithResult() }, {
                view.onRequestFailed()
                view.showToast(it.errorMsg)
            })
    }
}
