/*
 * Declares the ARouter provider through which modules set up the ad, privacy and other SDKs and
 * read app-wide settings, such as the RouteConfig, app name, key, version, channel, user id and
 * the route paths for the hot splash, login and VIP screens.
 */
package com.elvivan.export_module_servicecenter.interfaces

import config.RouteConfig

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IServiceCenter : IProvider {
    fun init2(application: Application, initData: String)

    fun initialize()

    /**
     * 初始化广告SDK
     */
    fun initAds(context: Context)

    /**
     * 初始化隐私
     */
    fun initPrivacy(context: Context)

    /**
     * 初始化其他
     */
    fun initSdk(application: Application)

    fun setConfig(config: RouteConfig)
    fun getConfig(): RouteConfig
    fun appName(): String
    fun getAppKey(): String
    fun getVersionName(): String
    fun getChannel(): String

    fun getUserId(): String

    fun getHotSplashRouterPath(): String

    fun getLoginPath(): String

    fun getVipPath(): String
}
