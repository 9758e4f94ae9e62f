package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import event.MessageEvent
import me.charity.core.base.fragment.BaseMvpFragment
import mvp.BasePresenter
import mvp.BaseView
import java.lang.reflect.ParameterizedType

/**
 * Base of the OCR result screen's pages: an MVP page whose presenter (the class the page names as
 * its third type argument) is made when the page is attached. Once its view is made the page is
 * told the host is ready ([onActivityReady]); each time it comes to the front it shows its result
 * ([onBackPressed], recognising the page the first time).
 */
abstract class BaseOcrParentFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> : BaseMvpFragment<VB, V, P>() {
    val presenter: P
        get() = mPresenter

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mPresenter = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[2] as Class<P>).newInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onActivityReady()
        onViewReadyExtra()
    }

    override fun onResume() {
        super.onResume()
        onBackPressed()
    }

    open fun onActivityReady() {}

    /** Extra step of a page once its view is ready; the base runs none (the edit page's opens the VIP centre). */
    open fun onViewReadyExtra() {}

    open fun scrollToTop() {}

    /** The page came to the front: show its result, recognising the page first when it has none. */
    open fun onBackPressed() {}
}

/** The same base under the names the select-text page uses: [onSubmit] shows its result. */
abstract class BaseModuleFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> : BaseOcrParentFragment<VB, V, P>() {
    open fun useEventBus(): Boolean = false

    override fun isEventBusEnabled(): Boolean = useEventBus()

    open fun onSubmit() {}

    override fun onBackPressed() = onSubmit()

    open fun destroyView() {}

    override fun onDestroyView2() = destroyView()

    fun sendEvent(event: MessageEvent) = postEvent(event)
}
