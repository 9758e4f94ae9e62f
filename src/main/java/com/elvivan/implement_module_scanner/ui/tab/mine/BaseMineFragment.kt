package com.elvivan.implement_module_scanner.ui.tab.mine

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.rxjava.rxlife.life
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import me.charity.core.base.fragment.BaseMvpFragment
import mvp.BasePresenter
import mvp.BaseView
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import servicecenter.getUserOperateService

/**
 * Base of the scanner module's "mine" tab: it is injected by the fragment component when attached,
 * wires the views its subclass names (login, VIP card and rights button, subscription management,
 * contact service, account cancellation) and, while the user is signed in, loads the user's info
 * on every resume and hands it to [onLoginSuccess].
 */
abstract class BaseMineFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseMvpFragment<VB, V, P>(), GeneratedComponentManagerHolder {

    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** Tapped to sign in (only while signed out). */
    abstract val loginView: View?

    /** Subscription management: opens the VIP page. */
    abstract val bannerView: View?

    abstract val contactView: View?

    /** The VIP card: opens the VIP page. */
    abstract val vipView: View?

    /** Account cancellation: asks first ([showCancelAccountPopup]). */
    abstract val logoffView: View?

    abstract val rightsButton: View

    abstract val emptyView: View?

    abstract val headerView: View?

    abstract val footerView: View?

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as MineFragment_GeneratedInjector)
                .injectMineFragment(UnsafeCasts.unsafeCast<MineFragment>(this))
        }
    }

    override fun initViews() {
        super.initViews()
        loginView?.setOnClickListener {
            if (getUserOperateService()?.isLogin() != true) {
                getUserOperateService()?.startToAutoLogin(requireActivity())
            }
        }
        val toVip = View.OnClickListener {
            getUserOperateService()?.startToVip(requireActivity(), bundleOf("orderFrom" to "mine"))
        }
        bannerView?.setOnClickListener(toVip)
        vipView?.setOnClickListener(toVip)
        rightsButton.setOnClickListener(toVip)
        contactView?.setOnClickListener {
            ARouter.getInstance().build("/servicecenter/mine/HelpAndServiceActivity").navigation(requireContext())
        }
        logoffView?.setOnClickListener { showCancelAccountPopup() }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if (getUserOperateService()?.isLogin() == true) {
            RxHttp.get("/open/common/user/getUserInfo")
                .toObservableResponse(JsonObject::class.java)
                .life(this)
                .subscribe({ onLoginSuccess(it.toString()) }, { it.printStackTrace() })
        }
    }

    /** The owner that the account requests of this tab are bound to. */
    fun bindLifecycleOwner(): androidx.lifecycle.LifecycleOwner = this

    /** Sets up the subclass's own views, after the shared ones are wired. */
    open fun setupViews() {}

    /** The signed-in user's info (JSON) has arrived. */
    open fun onLoginSuccess(data: String?) {}

    open fun showLogoutPopup() {}

    open fun showCancelAccountPopup() {}
}
