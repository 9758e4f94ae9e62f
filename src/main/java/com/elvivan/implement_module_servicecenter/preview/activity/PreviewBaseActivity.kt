/*
 * Kotlin Hilt base activity for CSPreviewActivity over the MVP base. It keeps the
 * ActivityComponentManager in a lazy delegate instead of a locked volatile field. The listener
 * added in the init block does the one-time injection inline.
 */
package com.elvivan.implement_module_servicecenter.preview.activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import me.charity.core.base.activity.BaseMvpActivity
import mvp.BasePresenter
import mvp.BaseView

/**
 * Hilt base of [CSPreviewActivity] (the form of a generated Hilt_ base): injects the screen once
 * through [CSPreviewActivity_GeneratedInjector]; [presenter] is the screen's presenter.
 */
abstract class PreviewBaseActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseMvpActivity<VB, V, P>(), GeneratedComponentManagerHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still make a single
     * manager.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        // Added during construction, so the listener is already in place before onCreate
        // dispatches the context.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as CSPreviewActivity_GeneratedInjector)
                    .injectCSPreviewActivity(this as CSPreviewActivity)
            }
        }
    }

    /**
     * A plain function, not a property, returning the base's mPresenter as it is when called.
     */
    fun presenter(): P = mPresenter

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
