/*
 * Shows a centered update dialog filled from an AppVersionBean and, when the user confirms, either
 * opens an app market or downloads the APK, shows progress, installs it and exits the app. One of
 * the setUpdateInfo overloads must run before the popup is created, because onCreate reads the
 * lateinit bean. A click on btnUpdate goes through startUpdate to downloadUpdate. Success installs
 * the APK; every failure ends in showDownloadError, which notifies the optional OnDownloadListener
 * and dismisses.
 */
package com.elvivan.lib_common_new.widget.dialog

import app.realm.ToastHelper as ToastUtils2
import ZenveRex.MediaPaths
import common.MarketHelper
import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.CsPopupAppUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import rxhttp.wrapper.param.RxHttp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import rxhttp.wrapper.entity.Progress
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
class AppUpdateXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Optional callback for a download that ends without installing; onDestroy clears it so the
     * popup keeps no listener after it is gone.
     */
    private var downloadListener: OnDownloadListener? = null
    private var binding: CsPopupAppUpdateBinding? = null
    private lateinit var mUpdateInfoBean: AppVersionBean
    override fun getImplLayoutId(): Int {
        return R.layout.cs_popup_app_update
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = CsPopupAppUpdateBinding.bind(popupImplView)

        binding?.run {
            btnUpdate.setOnClickListener {
                // The cast means this branch needs the popup to be built with an Activity context.
                if (mUpdateInfoBean.isAppMarketDownload) {
                    MarketHelper.gotoMarketComment(context as android.app.Activity, null)
                } else {
                    startUpdate()
                }
            }
            closeView.setOnClickListener {
                dismiss()
            }
            // A forceFlag of 0 lets the user close the dialog; any other value hides the close
            // button so the update cannot be skipped here.
            closeView.visibility = if (mUpdateInfoBean.forceFlag == 0) VISIBLE else GONE
            titleView.text = "是否更新到${formatVersionName(mUpdateInfoBean.lastVersion)}版本"
            contentView.text = mUpdateInfoBean.updateContent
            progressBar.progress = 0
            progressBar.max = 100
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnDownloadListener(null)
    }

    fun setOnDownloadListener(downloadListener: OnDownloadListener?) {
        this.downloadListener = downloadListener
    }

    private fun startUpdate() {
        //如果开始下载了，就不允许取消
        binding?.let {binding->
            if (mUpdateInfoBean.downloadAddress.isNullOrEmpty()){
                showDownloadError()
                return
            }
            //点击了下载按钮
            binding.updateLayout.visibility = INVISIBLE
            binding.progressBar.visibility = VISIBLE
            //禁止取消弹窗自己
            binding.closeView.visibility = GONE
            //下载
            downloadUpdate()
        }
    }

    fun setUpdateInfo(data: String) {
        // Parses a JSON string with Gson into the bean that onCreate and the download read.
        mUpdateInfoBean = GsonUtils.fromJson(data, AppVersionBean::class.java)
    }

    fun setUpdateInfo(appVersionBean: AppVersionBean) {
        mUpdateInfoBean = appVersionBean
    }

    /** The scan app's version check result: same JSON fields, read through JSON. */
    fun setUpdateInfo(appVersionBean: com.elvivan.module.common.bean.AppVersionBean) {
        setUpdateInfo(GsonUtils.toJson(appVersionBean))
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * 调整版本显示
     */
    private fun formatVersionName(version: String?): String {
        // Null or empty input gives an empty string, so the title shows no version.
        if (version.isNullOrEmpty()) return ""

        var length = version.length
        val versionName = StringBuilder(version)
        for (i in 0..2) {
            if (--length <= 0) {
                break
            }
            versionName.insert(length, ".")
        }
        return versionName.toString()
    }

    private fun verifyApkFile(file: File?): Boolean {
        val apkInfo = AppUtils.getApkInfo(file)
        // True only when the file is non-null and AppUtils can read package info from it, so a
        // partial or corrupt download fails this check.
        return file != null && apkInfo != null
    }

    private fun showDownloadError() {
        // Reports the abandoned update to the listener first, then shows a toast and closes the
        // dialog.
        downloadListener?.onDownloadCancel()
        ToastUtils2.showToast("下载安装包出错，请稍后重试")
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun downloadUpdate() {
            //创建文件夹
            FileUtils.createOrExistsDir(MediaPaths.getPictureDir())
            // The local name comes from the download URL, so the same address always maps to the
            // same file; that lets the check below reuse an earlier complete download.
            val filePath = MediaPaths.getPictureDir() + File.separator + MediaPaths.getFileNameFromUrl(mUpdateInfoBean.downloadAddress!!)

            // 检查文件是否已存在且完整
            if (FileUtils.isFileExists(filePath) && AppUtils.getApkInfo(filePath) != null) {
                AppUtils.installApp(filePath)
                // The app exits right after the installer is started.
                AppUtils.exitApp()
                return
            }
            // Progress callbacks run on the main thread so they can set the bar directly; the
            // success value is the saved file path.
            RxHttp.get(mUpdateInfoBean.downloadAddress)
                .asDownload(filePath, AndroidSchedulers.mainThread(),
                { progress -> refreshProgress(this, progress) })
                .subscribe({
                    val downloadPath = it
                    // 下载完成后验证文件
                    if (verifyApkFile(File(downloadPath))) {
                        AppUtils.installApp(downloadPath)
                        AppUtils.exitApp()
                    } else {
                        // 文件验证失败，提示用户重试
                        showDownloadError()
                    }
                }, {
                    // 下载失败，直接提示
                    showDownloadError()
                })
    }

    @SuppressLint("CheckResult")
    fun downloadFixedApk(){
        //创建文件夹
        FileUtils.createOrExistsDir(MediaPaths.getPictureDir())
        // Unlike downloadUpdate, this path uses a fixed destination name and has no reuse check,
        // so it always downloads again.
        val filePath = MediaPaths.getPictureDir() + File.separator + "partner_v3.4.93.apk"
        RxHttp.get("https://dl.vendor.example/static/update/apk/3049300/partner_v3.4.93.apk")
            .asDownload(filePath, AndroidSchedulers.mainThread(),
            { progress ->
                updateProgress(this, progress)
            })
            .subscribe({
                // 下载完成后验证文件
                val downloadPath = it
                if (verifyApkFile(File(downloadPath))) {
                    AppUtils.installApp(downloadPath)
                    AppUtils.exitApp()
                } else {
                    // 文件验证失败，提示用户重试
                    showDownloadError()
                }
            },{showDownloadError()})
    }

    private fun updateProgress(popup: AppUpdateXPopup,progress: Progress) {
        // Each progress value is set directly on the bar, whose max is 100 from onCreate.
        popup.binding?.progressBar?.progress = progress.progress
    }
    private fun refreshProgress(popup: AppUpdateXPopup,progress: Progress) {
        popup.binding?.progressBar?.progress = progress.progress
    }

    interface OnDownloadListener {
        fun onDownloadCancel()
    }
}
