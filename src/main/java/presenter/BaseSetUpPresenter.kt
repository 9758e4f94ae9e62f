/*
 * Presenter for the setup screen that fetches the subscription status and passes the parsed object
 * to the view.
 */
package presenter

import com.elvivan.lib_common_new.bean.SubscribeInfo
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import com.rxjava.rxlife.life
import base.BasePresenter
import contract.SetUpContract
import javax.inject.Inject

class BaseSetUpPresenter @Inject constructor() : BasePresenter<SetUpContract.View>(), SetUpContract.Presenter {
    override fun loadSubscribeInfo() {
        // Same endpoint as the mine screen, but the response is parsed as SubscribeInfo and
        // delivered as an object.
        RxHttp.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<SubscribeInfo>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showSubscribeInfo(it)
            }, {
                // Request errors are ignored; the view keeps its current state.
            })
    }
}
