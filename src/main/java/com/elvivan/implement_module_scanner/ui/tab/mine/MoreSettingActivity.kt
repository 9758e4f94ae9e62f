/*
 * Settings screen that wires its rows to actions. onCreate sets the title, registers the click
 * targets and puts the installed version name on the update row. onClick routes each tap to a web
 * page, the router, logout or a version check. A successful check is handed to showUpdateDialog,
 * which either shows a toast or opens an update popup that cannot be casually dismissed.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import app.realm.ToastHelper as ToastUtils
import callback.ApiCallback
import user.UserManager
import com.google.gson.Gson
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityMoreSettingBinding
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.widget.dialog.AppUpdateXPopup
import dialog.DialogUtils
import json.JsonUtils
import me.charity.core.base.activity.BaseBindingActivity
import servicecenter.getUserOperateService
import router.navigateTo

/**
 * The router opens this screen by this path string, so any caller must use exactly this value.
 */
@Route(path = "/scanner/fragment/MoreSettingActivity")
class MoreSettingActivity : BaseBindingActivity<ActivityMoreSettingBinding>() {
    @ClickThrottle
    override fun onClick(v: View) {
        // Only views registered in initView reach this dispatch, and an id with no branch here
        // does nothing.
        when (v.id) {
            R.id.user_agreement -> {
                // If the service lookup returns null, the safe call skips the tap silently; the
                // codes 1 and 2 choose which agreement page opens.
                getUserOperateService()?.startToWebViewPage(this, 1)
            }
            R.id.privacy_agreement -> {
                getUserOperateService()?.startToWebViewPage(this, 2)
            }
            R.id.app_update -> {
                requestAppVersion()
            }
            R.id.layer_beian -> {
                navigateTo("/mine/WebViewActivity", bundleOf("title" to "备案查询", "url" to "https://beian.miit.gov.cn"))
            }
            R.id.btn_permission_set -> {
                UserManager.logout(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("设置")
        initView()
        mBinding.appUpdate.setRightText(com.blankj.utilcode.util.AppUtils.getAppVersionName())
    }

    fun initView() {
        addOnClickListener(
            mBinding.contactService,
            mBinding.userAgreement,
            mBinding.privacyAgreement,
            mBinding.appUpdate,
            mBinding.layerBeian,
            mBinding.btnPermissionSet,
        )
    }

    fun requestAppVersion() {
        UserManager.checkAppVersion(this,object :
            ApiCallback<com.elvivan.export_module_servicecenter.bean.AppVersionBean> {
            override fun showLoading() {
                showLoadingView("请稍后")
            }

            override fun hideLoading() {
                hideLoadingView()
            }

            override fun onSuccess(obj: com.elvivan.export_module_servicecenter.bean.AppVersionBean) {
                // The callback's bean and the popup's bean are different classes, so the result is
                // passed across as JSON.
                showUpdateDialog(JsonUtils.toJson(obj))
            }

            override fun onError(throws: Throwable) {
                // Any failure ends here with a toast and no dialog, not only the case where the
                // app is already current.
                ToastUtils.show("已经最新版本")
            }
        })

    }

    fun showUpdateDialog(versionInfoStr: String?) {
        val appVersionBean =
            Gson().fromJson(
                versionInfoStr,
                AppVersionBean::class.java
            )
        //是否是新版本
        if (appVersionBean.isNewVersion) {
            ToastUtils.show("已经是最新版本")
        } else {
            // The popup ignores back presses and outside taps and is destroyed on dismiss, so each
            // check builds a fresh one.
            XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(AppUpdateXPopup(this).apply { setUpdateInfo(appVersionBean) })
                .show()
        }
    }
}
