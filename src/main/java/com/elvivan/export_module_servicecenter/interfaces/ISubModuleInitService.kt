/*
 * Declares an ARouter provider that a sub-module implements to take part in app start-up and, if
 * it chooses, to supply a popup view. initModules and onAppCreate have no default here, while the
 * other members do.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.lxj.xpopup.core.BasePopupView

interface ISubModuleInitService : IProvider {
    fun initModules(application: Application)

    /**
     * 是否开启该模块
     */
    fun isEnabled(): Boolean =true

    /**
     * Does nothing unless overridden.
     */
    fun onCreate(application: Application) {}

    /**
     * 是否是debug版本
     */
    fun isDebug(): Boolean =true

    /**
     * Application 中调用该方法
     */
    fun onAppCreate(application: Application)

    /**
     * Returns null unless overridden, so callers must handle a missing popup.
     */
    fun createPopup(activity: Activity): BasePopupView? {
        return null
    }

    fun createPopupWithOwner(activity: Activity, lifecycleOwner: LifecycleOwner): BasePopupView? {
        return null
    }
}
