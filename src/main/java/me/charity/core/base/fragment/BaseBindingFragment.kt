package me.charity.core.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import me.charity.core.R
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base fragment: inflates the generic [ViewBinding], then runs initViews/initView,
 * initImmersionBar, initListener and initData; loading popup and ARouter navigation as in
 * BaseBindingActivity.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {
    private var _binding: VB? = null

    /** ViewBinding; valid between onCreateView and onDestroyView. */
    val mBinding: VB
        get() = _binding!!

    val binding: VB
        get() = _binding!!

    private var loadingView: LoadingPopupView? = null

    /** The status-bar helper of this fragment. */
    val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewBindingUtil.inflateWithGeneric<VB>(this, inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        initViews()
        initView()
        initStatusBar()
        initImmersionBar()
        initListener()
        initData()
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** Pages that answer [MessageEvent]s return true; they get them in [messageEventBusMain] while their view exists. */
    open fun isEventBusEnabled(): Boolean = false

    /** A [MessageEvent] sent by the host or another page, on the main thread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun messageEventBusMain(event: MessageEvent) = Unit

    /** Sends [event] to the pages and screens that listen (see [messageEventBusMain]). */
    fun postEvent(event: MessageEvent) = EventBus.getDefault().post(event)

    /** Called once, on the first resume after the view is made. */
    open fun lazyInit() {}

    open fun initViews() {}

    open fun initView() {}

    open fun initStatusBar() {}

    open fun initImmersionBar() {}

    open fun initListener() {}

    open fun initData() {}

    private var lazyLoaded = false

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyInit()
        }
        onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }

    /** The page is shown (each resume; a ViewPager2 resumes only its current page). */
    open fun onFragmentResume() {}

    /** The page is hidden (each pause). */
    open fun onFragmentPause() {}

    /** Called from onDestroyView while the binding is still set. */
    open fun onDestroyView2() {}

    override fun onDestroyView() {
        onDestroyView2()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        loadingView?.dismiss()
        loadingView = null
        lazyLoaded = false
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View) = Unit

    fun setOnClickListener(vararg views: View) {
        for (v in views) v.setOnClickListener(this)
    }

    fun setClickListeners(vararg views: View) = setOnClickListener(*views)

    fun getAttachActivity(): Activity? = activity

    open fun showLoading(msg: String) = showLoadingDialog(msg)

    @JvmOverloads
    fun showLoadingDialog(msg: String, cancelable: Boolean = false) {
        val popup = loadingView ?: XPopup.Builder(requireContext())
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(cancelable)
            .asLoading(null, R.layout.xpopup_custom_center_loading, null)
            .also { loadingView = it }
        popup.setTitle(msg)
        popup.show()
    }

    fun dismissLoading() {
        loadingView?.dismiss()
    }

    fun hideLoadingDialog() = dismissLoading()

    fun displayWarning(msg: String) {
        Toaster.show(msg)
    }

    /** The fragment registered at routePath, with bundle as its arguments. */
    fun getFragment(routePath: String, bundle: Bundle?): Fragment =
        // arouter-api 1.5.2 gives arguments only to support-library fragments, so set them here
        (ARouter.getInstance().build(routePath).with(bundle).navigation() as Fragment).apply { if (arguments == null && bundle != null) arguments = bundle }

    fun startActivity(routePath: String) = startActivity(routePath, null)

    fun startActivity(routePath: String, bundle: Bundle?) {
        ARouter.getInstance().build(routePath).with(bundle).navigation(requireContext())
    }
}
