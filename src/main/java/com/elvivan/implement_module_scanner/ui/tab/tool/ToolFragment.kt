/*
 * Shows a list of tool entries, filled first from a cached JSON string and then from the
 * presenter; non-empty results are cached again. Tapping an entry routes by its route path. AR
 * entries require login and an AR availability check, camera and height-measure entries go through
 * camera-permission-annotated methods, and other entries navigate with their URL parameters in a
 * bundle. AR availability first asks for the AR Engine apk, then probes ARCore by opening a
 * Session, and maps each failure to a download popup or a version check against the stored minimum
 * version code. A successful download swaps to the installed popup, whose click retries gotoAR
 * with the last arType.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool

import me.charity.core.aop.RequiresPermissions as NeedPermission
import me.charity.core.aop.SingleClick
import utils.MyXPopupUtils as PopupUtils
import storage.ScannerStore as SpConfig
import utils.getUrlParam

import router.navigateTo as startPage
import router.navigateTo
import app.realm.CenterServicesUtils

import android.os.Bundle
import android.text.TextUtils

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.huawei.hiar.AREnginesApk
import com.elvivan.implement_module_scanner.bean.ToolCommonBean
import com.elvivan.implement_module_scanner.bean.ToolsBean
import com.elvivan.implement_module_scanner.databinding.FragmentToolScannerBinding
import com.elvivan.implement_module_scanner.ui.tab.tool.adapter.ToolsAdapter
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup
import com.elvivan.implement_module_scanner.widget.dialog.InstalledArcoreApkXPopup
import com.tencent.liteav.base.ContextUtils

import dagger.hilt.android.AndroidEntryPoint

import json.JsonUtils

import me.charity.core.frame.decoration.SpacesItemDecoration

/**
 * 扫描仪实现的工具箱Fragment
 */
@AndroidEntryPoint
@Route(path = "/scanner/fragment/ToolFragment")
class ToolFragment : Hilt_ToolFragment<FragmentToolScannerBinding, ToolContract.ToolView, ToolPresenter>(),
    ToolContract.ToolView {

    /**
     * Set in initViews; initViews and showTools both dereference it with !!, so showTools relies
     * on initViews having run first.
     */
    private var adapter: ToolsAdapter? = null
    /**
     * AR screen type passed as "type". Starts at 1 and keeps the last value parsed from an AR
     * entry, so a retry from installedPopup reuses it.
     */
    private var arType = 1

    /**
     * Built on first use, and that one instance is reused. On success it is dismissed and
     * installedPopup is shown; on failure nothing happens.
     */
    private val downloadPopup by lazy {
        DownloadArcoreApkXPopup(requireContext()).apply {
            setOnMessageClickListener(object : DownloadArcoreApkXPopup.DownloadListener {
                override fun onSuccess() = dismissDownloadAndShowInstalled()
                override fun onFailure() = Unit
            })
        }
    }

    /**
     * Clicking re-runs gotoAR, so the availability check is repeated before navigating.
     */
    private val installedPopup by lazy {
        InstalledArcoreApkXPopup(requireContext()).apply {
            setOnMessageClickListener { gotoAR(arType) }
        }
    }

    override fun initViews() {
        binding.skipSplash.layoutManager = LinearLayoutManager(context)
        // Every item click is handled by jumpToItem.
        adapter = ToolsAdapter(context) { bean ->
            jumpToItem(bean)
        }
        val itemDecoration = SpacesItemDecoration(requireContext(), 1)
        itemDecoration.setParam(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_16
        )
        binding.skipSplash.addItemDecoration(itemDecoration)
        binding.skipSplash.adapter = adapter
        
        // 加载本地缓存数据
        val toolJson = SpConfig.mToolsJson
        // Shows the cached list before the presenter answers; a null or empty cache leaves the
        // adapter unset by this step.
        if (!TextUtils.isEmpty(toolJson)) {
            val toolList: List<ToolsBean> =
                JsonUtils.fromJson(toolJson, JsonUtils.getListType(ToolsBean::class.java))
            adapter!!.setList(toolList)
        }
    }

    override fun showTools(list: List<ToolsBean>?) {
        adapter!!.setList(list)
        // Only a non-empty list overwrites the cache, so the last non-empty list remains available
        // for the next start.
        if (list != null && list.isNotEmpty()) {
            val json = JsonUtils.toJson(list)
            SpConfig.mToolsJson = json
        }
    }

    @SingleClick
    fun jumpToItem(commonItemBean: ToolCommonBean) {
        LogUtils.e("工具箱数据", "0000", JsonUtils.toJson(commonItemBean))
        // Entries without a routePath are ignored.
        val toUrl = commonItemBean.routePath ?: return
        val paramMap = commonItemBean.routeParamId.getUrlParam()
        
        // Logged-out users are sent to the order page with orderFrom=Ar instead of the AR screen.
        if (toUrl.startsWith("/ar/activity/ARActivity")) {
            if (!CenterServicesUtils.isLoggedIn()) {
                CenterServicesUtils.openOrderPage(bundleOf("orderFrom" to "Ar"))
                return
            }
        }
        
        if (toUrl.startsWith("/ar/activity/ARActivity")) {
            // Only a non-empty type replaces arType. For example, a type of "3" sets arType to 3,
            // while a missing type keeps the previous value.
            if (paramMap["type"].isNullOrEmpty().not()) {
                val type = paramMap["type"]
                arType = type!!.toInt()
            }
            gotoAR(arType)
            return
        }

        // Parameter types depend on the route. DocumentChangeActivity gets every value as an Int.
        // CameraExActivity gets only mFunctionId as an Int, so mFunctionId=5&name=x becomes
        // putInt("mFunctionId", 5) and putString("name", "x"). Other routes get strings.
        val bundle = Bundle()
        for ((key, value) in paramMap.entries) {
            LogUtils.e("工具箱数据", "1111", "paramMap---key: $key value：$value")
            // 处理路由参数
            if (toUrl.startsWith("/scanner/DocumentChangeActivity")) {
                bundle.putInt(key, value!!.toInt())
            } else if (toUrl.startsWith("/scanner/activity/CameraExActivity")) {
                if (key == "mFunctionId") {
                    bundle.putInt(key, value!!.toInt())
                } else {
                    bundle.putString(key, value)
                }
            } else {
                bundle.putString(key, value)
            }
        }
        
        // Camera routes keep the bundle. The height-measure match navigates to a fixed path
        // without the bundle.
        if (toUrl.startsWith("/scanner/activity/CameraExActivity")) {
            goCamera(toUrl, bundle)
        } else if (toUrl.startsWith("/measure/activity/CameraMeasureHeightActivity")) {
            jumpToMeasureHeight()
        } else {
            navigateTo(toUrl, bundle)
        }
    }

    @NeedPermission("android.permission.CAMERA")
    fun jumpToMeasureHeight() {
        navigateTo("/measure/CameraMeasureHeightActivity")
    }

    @NeedPermission("android.permission.CAMERA")
    private fun goCamera(hostUrl: String, bundle: Bundle?) {
        navigateTo(hostUrl, bundle)
    }

    @NeedPermission("android.permission.CAMERA")
    private fun gotoAR(type: Int) {
        // When the check fails, checkArAvailable has already shown a popup or a toast, so nothing
        // else is done here.
        if (checkArAvailable()) {
            // 1. 定义跳转类型
            val bundle = Bundle()
            bundle.putInt("type", type)
            // 2. 路由跳转（携带跳转类型）
            startPage("/ar/ARActivity", bundle)
        }
    }

    private fun checkArAvailable(): Boolean {
        // A ready AR Engine apk is enough, and the ARCore probe is skipped.
        val arAvailable = com.huawei.hiar.AREnginesApk.isAREngineApkReady(
            ContextUtils.getApplicationContext()
        )
        LogUtils.e("当前AR情况", "0000", arAvailable)
        if (arAvailable) {
            return true
        }
        // 检查AR服务可用状态
        try {
            // Building a Session only probes ARCore availability and the instance is closed at once.
            // Each exception type decides whether the download popup or the version check follows.
            com.google.ar.core.Session(context).close()
        } catch (e: UnavailableArcoreNotInstalledException) {
            LogUtils.e("当前AR情况", "0000", "0000", "UnavailableArcoreNotInstalledException")
            e.printStackTrace()
            showDownloadPopup()
            return false
        } catch (e: UnavailableApkTooOldException) {
            LogUtils.e("当前AR情况", "0000", "1111", "UnavailableApkTooOldException")
            e.printStackTrace()
            checkArCoreVersion()
            return false
        } catch (e: UnavailableSdkTooOldException) {
            LogUtils.e("当前AR情况", "0000", "2222", "UnavailableSdkTooOldException")
            e.printStackTrace()
            checkArCoreVersion()
            return false
        } catch (e: UnavailableDeviceNotCompatibleException) {
            LogUtils.e("当前AR情况", "0000", "3333", "UnavailableSdkTooOldException")
            e.printStackTrace()
            checkArCoreVersion()
            return false
        }
        
        // ARCore is usable, so its installed version code is compared with the stored minimum,
        // where -1 skips the comparison. For example, a stored 200 with 150 installed shows the
        // download popup and returns false, while 200 installed returns true.
        val versionName = AppUtils.getAppVersionCode("com.google.ar.core")
        LogUtils.e("当前AR情况", "1111", SpConfig.arcorecode, versionName)
        if (SpConfig.arcorecode == -1) {
            return true
        }
        if (SpConfig.arcorecode > versionName) {
            showDownloadPopup()
            return false
        }
        return true
    }

    private fun checkArCoreVersion() {
        val versionName = AppUtils.getAppVersionCode("com.google.ar.core")
        LogUtils.e(
            "当前AR情况",
            "2222",
            SpConfig.arcorecode != -1,
            SpConfig.arcorecode > versionName,
            versionName
        )
        // Reached when ARCore is too old, the SDK is too old, or the device is incompatible. The
        // download popup is offered only when a minimum is stored and exceeds the installed code;
        // otherwise a toast says the AR version is too low or the device lacks AR support.
        if (SpConfig.arcorecode != -1 && SpConfig.arcorecode > versionName) {
            showDownloadPopup()
        } else {
            ToastUtils.showShort("AR版本太低或设备不支持AR")
        }
    }

    private fun showDownloadPopup() {
        // Shows the same lazily built popup instance on every call.
        PopupUtils.showFullPopup(requireContext(), downloadPopup)
    }

    private fun dismissDownloadAndShowInstalled() {
        downloadPopup.dismiss()
        // Replaces the download popup with the one that lets the user start AR.
        PopupUtils.showFullPopup(requireContext(), installedPopup)
    }

    override fun initData() {
        super.initData()
        val i = binding
        // Asks the presenter for the tool list; showTools is the view method that displays and
        // caches such a list.
        mPresenter.loadTools()
    }
}
