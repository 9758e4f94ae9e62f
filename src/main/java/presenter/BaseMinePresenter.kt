/*
 * Presenter for the "mine" screen: each method starts one request or service call and routes its
 * result to a MineContract.View method. HTTP requests go through RxHttp and are tied to the view's
 * lifecycle owner. User data arrives through userOperateService callbacks, and update checks run
 * through AppVersionChecker. Every callback calls into the view, so each method assumes a view is
 * attached.
 */
package presenter

import bean.NormalSubscribeInfo
import callback.Callback
import base.BasePresenter
import contract.MineContract
import errors.ErrorUtils
import com.elvivan.export_module_servicecenter.bean.AppVersionBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import update.AppVersionChecker
import com.blankj.utilcode.util.GsonUtils
import services.userOperateService
import javax.inject.Inject

class BaseMinePresenter @Inject constructor() : BasePresenter<MineContract.View>(), MineContract.Presenter {


    /**
     * Fetches the subscription status and gives the view its string form; a failure becomes a
     * readable message through ErrorUtils.
     */
    override fun loadSubscribeInfo() {
        RxHttp.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<NormalSubscribeInfo>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showSubscribeInfo(it.toString())
            }, {
                view.showFailed(ErrorUtils.getErrorMessage(it))
            })
    }

    override fun refreshUserInfo() {
        // Loading is shown before the call and hidden in both callbacks; the whole call is skipped
        // when userOperateService is null.
        view.showLoading("请稍后")
        userOperateService?.observeUserInfo(view.bindLifecycleOwner(),
            object :Callback<String>{
                override fun onSuccess(obj: String) {
                    view.hideLoading()
                    // The returned string is not used; the view is only told to refresh its
                    // subscription display.
                    view.refreshSubscribe()
                }

                override fun onFailure(e: Throwable) {
                    view.hideLoading()
                    view.showFailed(ErrorUtils.getErrorMessage(e))
                }

            })
    }

    /**
     * Unlike loadSubscribeInfo, a failure is not reported as an error: the view receives null in
     * place of the subscription text.
     */
    override fun loadNormalSubscribeInfo() {
        RxHttp.get("/open/common/order/show/subscribe")
            .toObservableResponse<NormalSubscribeInfo>()
            .life(view.bindLifecycleOwner())
            .subscribe(
                {
                    view.showNormalSubscribeInfo(it.toString())
                }, {
                    view.showNormalSubscribeInfo(null)
                }
            )
    }

    override fun checkAppVersion() {

        // The checker drives the loading indicator through showLoading and hideLoading, and the
        // returned version bean is serialized to JSON for the view.
        AppVersionChecker.checkAppVersion(
            view.myActivity,
            object : Callback<AppVersionBean> {
                override fun onSuccess(obj: AppVersionBean) {
                    view.showAppVersion(GsonUtils.toJson(obj))
                }

                override fun onFailure(e: Throwable) {
                    // Every failure shows the same fixed message, not the error text.
                    view.showFailed("已经最新版本")
                }

                override fun showLoading() {
                    view.showLoading("请稍后")
                }

                override fun hideLoading() {
                    view.hideLoading()
                }
            }
        )
    }

    override fun logout() {
        // Fetches the user id from userOperateService and passes it to view.showUserId.
        userOperateService?.observeUserId(
            view.bindLifecycleOwner(),
            object : Callback<String> {
                override fun onSuccess(obj: String) {
                    view.showUserId(obj)
                }

                override fun onFailure(e: Throwable) {
                    view.showFailed(ErrorUtils.getErrorMessage(e))
                }
            })

    }
}
