/*
 * Takes a pasted share link, hands it to the presenter for parsing, and shows the result either as
 * a playable video or as a grid of pictures, which can then be saved to the device. Typing in the
 * edit box sets the paste/clear label and the start button's alpha, and onClick reads both back as
 * state. onParseSuccess stores the parsed bean, which then drives the title layout, the cover
 * viewer, title copying, the save path and which lifecycle events reach the video player. Saving
 * uses ImageSaver for pictures or an RxHttp download for video, and both paths end by hiding the
 * loading dialog and showing a toast.
 */
package com.elvivan.implement_module_scanner.ui.function.tool

import com.lxj.xpopup.XPopup

import AspectSupport.ClickThrottle
import me.charity.core.aop.RequiresPermissions as Permissions

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import clipboard.clipboardContent

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.ParseLinkBean
import com.elvivan.implement_module_scanner.databinding.ActivityClearLogoBinding
import com.elvivan.implement_module_scanner.ui.function.tool.adapter.PicsAdapter
import com.elvivan.module.common.util.GSYVideoHelper

import app.realm.CenterServicesUtils
import app.realm.ToastHelper

import contract.ParseLinkContract

import dagger.hilt.android.AndroidEntryPoint

import rxhttp.wrapper.param.RxHttp

import com.lxj.xpopup.util.SmartGlideImageLoader

import presenter.ParseLinkPresenter

import analytics.EventReporter

import ZenveRex.MediaPaths

import utils.AlbumUtils
import utils.ImageSaver
import utils.isShouldHideInput

import app.ui.viewColor as getColor
import views.hide

@AndroidEntryPoint
@Route(path = "/scanner/ToolsRemoveLogoActivity")
class ToolsRemoveLogoActivity : Hilt_ToolsRemoveLogoActivity<ActivityClearLogoBinding, ParseLinkContract.View, ParseLinkPresenter>(), ParseLinkContract.View {

    /**
     * Null until a parse succeeds; a bean with non-empty pics means picture mode, otherwise video
     * mode with a non-empty url.
     */
    private var parseLinkBean: ParseLinkBean? = null

    private val gsyVideoHelper: GSYVideoHelper by lazy {
        GSYVideoHelper(this, mBinding.videoPlayer)
    }

    /**
     * The adapter is attached to the recycler only when picsAdapter is first read, which happens
     * in setList or in save.
     */
    private val picsAdapter: PicsAdapter by lazy {
        PicsAdapter().also {
            mBinding.picsRecycler.adapter = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.logVipConventionEvent(this, "vipcenter.open.show", EventReporter.paramsOf("source", "pattern"))
        setBaseTitleName("视频图文去水印")

        // Only these views are routed to onClick; a view left out never reaches the when branches.
        addOnClickListener(mBinding.txtCopyClear, mBinding.txtStart, mBinding.txtCopyTitle, mBinding.btnSave, mBinding.btnCover)

        initListener()
        registerLifecycleObserver()
    }

    /**
     * On each touch-down, when isShouldHideInput judges the touch to be away from the focused
     * view, the keyboard is hidden and an EditText also drops focus; the event is passed on in
     * every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                KeyboardUtils.hideSoftInput(v!!)
                if (v is EditText) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Runs after each successful parse, so cover button and title row visibility follow the latest
     * bean: a null or empty cover or title is passed as true to hide.
     */
    private fun initTitleLayout() {
        mBinding.titleLayout.apply {
            setBackgroundColor(this.getColor(me.charity.core.R.color.white))
        }

        // 封面
        mBinding.btnCover.hide(parseLinkBean?.cover.isNullOrEmpty())
        // 标题
        mBinding.layerTitleLayout.hide(parseLinkBean?.title.isNullOrEmpty())
        mBinding.titleView.text = parseLinkBean?.title
    }

    @ClickThrottle
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            //清空复制剪切板内容，获取剪贴板内容
            R.id.txt_copy_clear -> {
                // The label set in afterTextChanged picks the action: with an empty box the label
                // is "粘贴链接" and the clipboard is pasted, otherwise the box is cleared.
                mBinding.editText.setText(if (mBinding.txtCopyClear.text == "粘贴链接") clipboardContent else "")
            }
            R.id.txt_start -> {
                // Alpha 1 means the box holds text; a successful parse drops it to 0.5, so the
                // same link cannot be started again until the text changes.
                if (mBinding.txtStart.alpha == 1f) {
                    if (!CenterServicesUtils.isLogin()) {
                        CenterServicesUtils.startLoginActivity(bundleOf("orderFrom" to "Pattern"))
                    } else {
                        mPresenter.startParse(mBinding.editText.text.toString().trim())
                    }
                }
            }
            R.id.txt_copy_title -> {
                // Copies the parsed title, which is null if no parse has succeeded yet.
                clipboardContent = parseLinkBean?.title
                ToastHelper.showToast("复制成功")
            }
            R.id.btn_save -> {
                save()
            }
            R.id.btn_cover -> {
                // Shows the cover full-screen, opening from btnCover, with the launcher icon as
                // placeholder and an empty long-press handler.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(false)
                    .asImageViewer(
                        mBinding.btnCover,
                        parseLinkBean?.cover,
                        false,
                        Color.parseColor("#f1f1f1"),
                        -1,
                        0,
                        true,
                        Color.BLACK,
                        SmartGlideImageLoader(com.elvivan.module.res.R.mipmap.ic_launcher_build)
                    ) { _, _ -> }
                    .show()
            }
        }
    }

    fun initListener() {
        //输入框输入监听
        mBinding.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Label and alpha both come from emptiness: typing "a" gives "清空内容" and alpha 1,
                // deleting it restores "粘贴链接" and 0.5.
                mBinding.txtCopyClear.text = if (s.toString().isNotEmpty()) "清空内容" else "粘贴链接"
                mBinding.txtStart.alpha = if (s.toString().isNotEmpty()) 1.0f else 0.5f
            }
        })
    }

    fun registerLifecycleObserver() {
        this.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            val isPic = !parseLinkBean?.pics.isNullOrEmpty()
            // While pictures are shown only ON_DESTROY reaches the player, so resume and pause
            // cannot restart the hidden video; before any parse or in video mode, resume, pause
            // and destroy are all forwarded.
            if (!isPic || event == Lifecycle.Event.ON_DESTROY) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> gsyVideoHelper.onResume()
                    Lifecycle.Event.ON_PAUSE -> gsyVideoHelper.onPause()
                    Lifecycle.Event.ON_DESTROY -> gsyVideoHelper.onDestroy()
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 申请读写权限
     */
    @Permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private fun save() {
        // Picture mode saves the adapter's current list; anything else falls back to the video
        // download, which dereferences parseLinkBean.
        if (!parseLinkBean?.pics.isNullOrEmpty()) {
            showLoading("正在下载...")
            ImageSaver.saveImages(
                context,
                SmartGlideImageLoader(true, com.elvivan.module.res.R.mipmap.ic_launcher_build),
                picsAdapter.data,
                SaveCallback()
            )
        } else {
            saveVideo()
        }
    }

    @SuppressLint("CheckResult")
    fun saveVideo() {
        // A millisecond timestamp plus ".mp4" gives a file name that differs between saves,
        // appended to the download directory.
        val fileName = System.currentTimeMillis().toString() + ".mp4"
        val videoEndAddress = MediaPaths.getDownloadDir() + fileName
        showLoading("正在下载...")
        // The progress lambda only builds a string; results are observed on the main thread
        // because both handlers touch the dialog and toasts, and on success the downloaded file is
        // copied into the album.
        RxHttp.get(parseLinkBean!!.url)
            .asDownload(videoEndAddress, null,
                { "saveVideo: " + it.progress })
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                if (AlbumUtils.saveVideoToAlbum(this, videoEndAddress)) {
                    ToastHelper.showToast("保存成功")
                } else {
                    ToastHelper.showToast("保存失败")
                }
            }, {
                hideLoading()
                ToastHelper.showToast("保存失败")
            })
    }

    /**
     * Inner so it can call the activity's hideLoading; the error code is ignored, so every failure
     * shows the same toast.
     */
    inner class SaveCallback : ImageSaver.Callback {
        override fun onSuccess() {
            hideLoading()
            ToastHelper.showToast("保存成功")
        }

        override fun onError(code: Int) {
            hideLoading()
            ToastHelper.showToast("保存失败")
        }
    }

    override fun onParseSuccess(bean: ParseLinkBean) {
        // Without pictures the bean must carry a url; otherwise a toast is shown and the previous
        // bean and views stay as they were.
        if (bean.pics.isNullOrEmpty()) {
            if (bean.url.isNullOrEmpty()) {
                ToastHelper.showToast("去水印失败，请更换视频链接试试")
                return
            }
            parseLinkBean = bean
            // Dimming the start button makes a new start require editing the link first.
            mBinding.txtStart.alpha = 0.5f
            gsyVideoHelper.setUpVideo(parseLinkBean!!.cover, parseLinkBean!!.url, "")
            mBinding.layoutResult.visibility = View.VISIBLE
            mBinding.thumbImageView.visibility = View.VISIBLE
            mBinding.picsRecycler.visibility = View.GONE
            mBinding.titleTextView.text = "视频已去除水印"
            mBinding.btnSave.text = "保存视频"
            initTitleLayout()
        } else {
            // Once the bean holds pictures the lifecycle observer forwards only destroy, so the
            // player is paused here directly.
            gsyVideoHelper.onPause()
            parseLinkBean = bean
            mBinding.txtStart.alpha = 0.5f
            mBinding.layoutResult.visibility = View.VISIBLE
            mBinding.thumbImageView.visibility = View.GONE
            mBinding.picsRecycler.visibility = View.VISIBLE
            mBinding.titleTextView.text = "图片已去除水印"
            mBinding.btnSave.text = "保存全部图片"
            // First read of picsAdapter, which also binds it to the recycler before the list is
            // set.
            picsAdapter.setList(parseLinkBean?.pics)
            initTitleLayout()
            LogUtils.eTag("进行了图片初始化", parseLinkBean?.pics?.size)
        }
    }
}
