/*
 * Kotlin Hilt base for CSReloadingSpecialListActivity over the binding base activity. The context
 * listener in the init block casts the lazily made component to the screen's injector once,
 * guarded by injected. generatedComponent and componentManager both go through that one lazy
 * manager, and baseTitleBar republishes the base class's title bar as a property.
 */
package com.elvivan.implement_module_servicecenter.tab.activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.bar.TitleBar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import me.charity.core.base.activity.BaseBindingActivity

/**
 * Hilt base of [CSReloadingSpecialListActivity] (the form of a generated Hilt_ base): injects the
 * screen once through [CSReloadingSpecialListActivity_GeneratedInjector] when a context is there,
 * and hands the screen its base title bar.
 */
abstract class BaseCSReloadingSpecialListActivity<VB : ViewBinding> : BaseBindingActivity<VB>(),
    GeneratedComponentManagerHolder {
    /**
     * Created on first access under lazy's default lock, so only one manager exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as CSReloadingSpecialListActivity_GeneratedInjector)
                    .injectCSReloadingSpecialListActivity(this as CSReloadingSpecialListActivity)
            }
        }
    }

    /**
     * Without the JvmName, the property's getter would be getBaseTitleBar() and would clash on the
     * JVM with the inherited method it reads.
     */
    @get:JvmName("baseTitleBarOf")
    val baseTitleBar: TitleBar? get() = getBaseTitleBar()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
}
