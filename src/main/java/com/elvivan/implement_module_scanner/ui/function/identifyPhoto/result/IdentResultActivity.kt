/*
 * Shows the result of an ID-photo job. onCreate reads width and height pairs from the route bean,
 * sizes the preview, shrinks the captured image at mPath if it is too large, and hands it to the
 * presenter to upload. The presenter answers through showResult or onError. showResult saves and
 * shows the bitmap, then opens the colour popup. Three lazily built popups hand off to each other
 * through finishOnDismiss, so a plain dismiss of the colour popup finishes the activity. Event-bus
 * codes 701 and 702 change the clothes, and login state decides whether sharing and saving run or
 * the function page opens instead.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result

import com.lxj.xpopup.XPopup

import album.SaveConfig
import analytics.EventReporter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import me.charity.core.aop.RequiresPermissions as Permission
import me.charity.core.aop.SingleClick
import bitmap.BitmapUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.BgColor
import com.elvivan.implement_module_scanner.bean.ClothesBean
import com.elvivan.implement_module_scanner.bean.IdentBean
import com.elvivan.implement_module_scanner.databinding.ActivityIdentResultBinding
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.adapter.ArtTipsBannerAdapter
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop.ClothesXpop
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop.ColorXpop
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop.HaveSaveXpop
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop.PopLoadingXpop
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtils
import event.MessageEvent
import ext.dimenPx
import com.blankj.utilcode.util.FileUtils
import files.StoragePaths
import files.UriHelper
import app.realm.CenterServicesUtils
import app.realm.ToastHelper as ToastUtil
import java.io.File
import app.image.ImageCompressor
import storage.PathResolver
import utils.AlbumUtils
import BelbeNor.ImageUtils
import utils.RouteParams

@AndroidEntryPoint
@Route(path = "/scanner/IdentResultActivity")
class IdentResultActivity :
    Hilt_IdentResultActivity<ActivityIdentResultBinding, IdentResultContract.View, IdentResultPresenter>(),
    IdentResultContract.View {

    /**
     * Only btn_reset is handled; clicks on any other registered view do nothing.
     */
    @SingleClick
    override fun onClick(v: View) {
        if (v.id == R.id.btn_reset) resetCamera()
    }

    /**
     * Filled from the "bean" extra by the injector; colorXpop dereferences it with !!, so it must
     * be set before that popup is first built.
     */
    @Autowired(name = "bean")
    @JvmField
    var mBean: IdentBean? = null

    /**
     * Path of the captured image; it stays empty when the intent carries no extras.
     */
    @Autowired(name = "result")
    @JvmField
    var mPath: String = ""

    override fun onMessage(iccCode: String?, backPressEnabled: Int) {
    }

    override fun showLoading() {
        showLoadingPop()
    }

    private fun reloadBanner() {
        val mTitleList: List<String> = listOf(
            "拍摄时推荐您露出双耳，平视摄像头",
            "拍摄时请尽量露出双肩，剪裁效果更佳",
            "条件允许的情况下，后置摄像头效果更佳",
            "如果抠像效果不佳，请尝试背靠纯色背景",
            "尽量不要穿着与背景同色的服装",
            "标准一寸照可以满足90%以上场合的证件照需求"
        )
        val adapter = ArtTipsBannerAdapter(mTitleList)
        mBinding.bannerView.setAdapter(adapter)
        mBinding.bannerView.addBannerLifecycleObserver(this)
        mBinding.bannerView.visibility = View.VISIBLE
    }

    /**
     * Set by initView from the route's "wide" pair: lastBackPressTime holds the first number and
     * backPressEnabled the second. Both are used as the preview's aspect ratio and passed to
     * uploadPhoto; a zero in either makes initView finish.
     */
    var backPressEnabled: Int = 0
    var lastBackPressTime: Int = 0

    /**
     * 当前图片路径
     */
    var picturePath: String? = null

    /**
     * Login state captured in onCreate; onResume compares against it to spot a login that happened
     * while the user was away.
     */
    private var canExit = false

    /**
     * Colour and background popup; its onDismiss either finishes the activity or, after
     * onChangeClothes, opens the clothes popup.
     */
    val colorXpop: ColorXpop by lazy {
        ColorXpop(this, mBean!!).apply {
            listener = object : ColorXpop.OnColorListener {
                override fun onShare() {
                    if (CenterServicesUtils.isLoggedIn()) {
                        val dirBack = StoragePaths.getRootPath() + File.separator + "frames/"
                        FileUtils.createOrExistsDir(dirBack)
                        // Uses the processed bitmap when present and falls back to the preview.
                        val bitmap = (presenter.resultBitmap ?: presenter.previewBitmap)!!
                        // Sharing always writes the same temp.png, so each share overwrites the
                        // last file.
                        val path = ImageUtils.saveBitmap(bitmap, dirBack + "temp.png")
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(
                            Intent.EXTRA_STREAM,
                            UriHelper.fileToUri(File(path))
                        )//分享内容
                        // The receiving app needs read access to the file URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.type = "image/*"
                        startActivity(Intent.createChooser(shareIntent, "分享"))
                    } else {
                        // When not logged in, the function page opens with orderFrom=Idphoto
                        // instead of sharing.
                        CenterServicesUtils.openFunctionPage(
                            bundleOf(
                                "orderFrom" to "Idphoto"
                            )
                        )
                    }
                }

                override fun onSave() {
                    if (CenterServicesUtils.isLoggedIn()) {
                        //保存
                        val dirBack = StoragePaths.getRootPath() + File.separator + "frames/"
                        FileUtils.createOrExistsDir(dirBack)
                        // A timestamp name keeps saved photos from overwriting each other, unlike
                        // the share file.
                        val name = "${System.currentTimeMillis()}.png"
                        val BGBitmap = (presenter.resultBitmap ?: presenter.previewBitmap)!!
                        val path = ImageUtils.saveBitmap(BGBitmap, dirBack + name)
                        //保存图片到相册
                        AlbumUtils.saveToAlbum(
                            context, SaveConfig(true, com.elvivan.module.res.R.mipmap.ic_launcher_build),
                            listOf(path)
                        ) {
                            ToastUtil.show("保存成功")
                        }
                    } else {
                        CenterServicesUtils.openFunctionPage(
                            bundleOf(
                                "orderFrom" to "Idphoto"
                            )
                        )
                    }
                }

                override fun onColorSelected(color: BgColor) {
                    presenter.changeBackground(color.materialUrl)
                }

                override fun onChangeClothes() {
                    // The flag is cleared before dismiss() so the onDismiss callback opens the
                    // clothes popup instead of finishing.
                    finishOnDismiss = false
                    dismiss()
                }

                override fun onDismiss() {
                    if (finishOnDismiss) finish()
                    else {
                        LogUtils.e("走了这里是吗", "=====")
                        // The flag is restored so the next plain dismiss of the colour popup
                        // finishes the activity again.
                        finishOnDismiss = true
                        showResetDialog()
                    }

                }
            }
        }
    }
    private var finishOnDismiss = true
    private val clothesXpop: ClothesXpop by lazy {
        ClothesXpop(this).apply {
            //换装弹窗
            listener =
                object : ClothesXpop.OnClothesListener {
                    override fun onConfirm() {
                        // With no origin file there is nothing to keep, so the popup just closes;
                        // otherwise the user is asked through the save prompt.
                        if (presenter.getOriginFile() == null) {
                            dismiss()
                        } else
                            showHaveSaveDialog()
                    }

                    override fun onReset() {
                        presenter.resetClothes()
                        dismiss()
                    }


                    // Every close of the clothes popup reopens the colour popup.
                    override fun onDismiss() {
                        showNoDialog()


                    }
                }
        }
    }
    private val loadingXpop by lazy { PopLoadingXpop(this) }
    private val haveSaveXpop by lazy {
        HaveSaveXpop(this).apply {
            setListener(object : HaveSaveXpop.ResultListener {
                override fun onYes() {
                    // Confirming posts code 703, buys the clothes and closes both the prompt and
                    // the clothes popup.
                    postEventBus(MessageEvent("703"))
                    presenter.buyClothes()
                    dismiss()
                    clothesXpop.dismiss()
                }

                override fun onNo() {
                    // Declining reverts the clothes change before closing both popups.
                    presenter.resetClothes()
                    dismiss()
                    clothesXpop.dismiss()
                }

            })
        }
    }

    /**
     * The clothes popup can be closed neither by back press nor by an outside touch.
     */
    private fun showResetDialog() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isLightNavigationBar(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .enableDrag(true)
            .asCustom(clothesXpop)
            .show()
    }

    /**
     * Unlike the other popups, this prompt still closes on back press.
     */
    private fun showHaveSaveDialog() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isLightNavigationBar(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(haveSaveXpop)
            .show()
    }

    /**
     * The animation is started before the popup is shown.
     */
    private fun showLoadingPop() {
        loadingXpop.startAnimation()
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isLightNavigationBar(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .enableDrag(true)
            .asCustom(loadingXpop)
            .show()
    }

    /**
     * This builder does not turn off dismissal by outside touch, so a touch outside can close the
     * colour popup and, through onDismiss, finish the activity.
     */
    private fun showNoDialog() {
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isLightNavigationBar(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .enableDrag(true)
            .asCustom(colorXpop)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canExit = CenterServicesUtils.isLoggedIn()
        // The bean reaches the presenter before initView starts the upload.
        presenter.setBean(mBean)
        addOnClickListener(mBinding.btnReset)
        initView()
        reloadBanner()
        EventReporter.onEvent(
            this,
            "source",
            mapOf(
                "source" to "Documents"
            )
        )
    }

    /**
     * A login since onCreate flips canExit once and makes the presenter refresh. The preview is
     * also reloaded from the file saved by showResult.
     */
    override fun onResume() {
        super.onResume()
        if (CenterServicesUtils.isLoggedIn()) {
            if (!canExit) {
                canExit = CenterServicesUtils.isLoggedIn()
                presenter.refreshAfterLogin()
            }
        }
        if (!TextUtils.isEmpty(picturePath)) {
            mBinding.ivPhotoShow.setImageBitmap(BitmapUtils.loadBitmap(this, picturePath))
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (messageEvent.code
            == "701"
        ) {
            //接受换衣服传过去的服装
            val clothesBean = messageEvent.data
            // The cast throws if code 701 arrives with data that is not a ClothesBean.
            clothesBean as ClothesBean
            presenter.changeClothes(clothesBean)
        } else if (messageEvent.code
            == "702"
        ) {
            // Code 702 passes null to clear the clothes.
            presenter.changeClothes(null)
        }
    }

    /**
     * A copy is saved as a timestamped JPG in the picture directory, and its path is kept in
     * picturePath for onResume. The colour popup opens only when neither popup is already showing.
     * The tip banner is hidden and stopped once the first result arrives.
     */
    override fun showResult(bitmap: Bitmap) {
        loadingXpop.dismiss()
        val path = PathResolver.getPictureDir() + "picture-" + System.currentTimeMillis() + ".jpg"
        picturePath = path
        BitmapUtils.saveBitmap(
            bitmap,
            path
        )
        mBinding.ivPhotoShow.setImageBitmap(bitmap)
        mBinding.btnReset.visibility = View.VISIBLE
        if (!clothesXpop.isShow && !colorXpop.isShow)
            showNoDialog()
        if (mBinding.bannerView.visibility == View.VISIBLE) {
            mBinding.bannerView.visibility = View.GONE
            mBinding.bannerView.stop()
        }
    }

    /**
     * The activity finishes on every error; showToast only decides whether msg is displayed.
     */
    override fun onError(msg: String, showToast: Boolean) {
        loadingXpop.dismiss()
        if (showToast) {
            ToastUtil.show(msg)
        }
        finish()
    }

    // Permissions are requested by the aspect before the body runs
    @Permission(
        "android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    /**
     * Finishes this screen and posts code 704.
     */
    private fun resetCamera() {
        finish()
        postEventBus(MessageEvent("704"))
    }

    fun initView() {
        setBaseTitleName("照片预览")
        mBinding.tvStandardName.text = mBean?.name
        // The "wide" value is a comma-separated pair such as "3,4", split into two strings.
        var strs = RouteParams
            .parse(mBean?.routeParamId)
            .get("wide")

        var wideHigh: List<String>? =
            (if (strs != null) strs.split(",") else null)
        // Only a pair of exactly two parts is used; parseInt throws on a non-numeric part.
        if (wideHigh != null && wideHigh.size == 2) {
            // 设置长宽
            lastBackPressTime = Integer.parseInt(wideHigh[0])
            backPressEnabled = Integer.parseInt(wideHigh[1])
        }
        // A missing or zero value would break the ratio below, so the screen finishes first.
        if (lastBackPressTime == 0 || backPressEnabled == 0) {
            ToastUtil.show("数据异常，请稍后再试~")
            finish()
            return
        }
        //设置当前图片的宽高，长宽乘以等比例后的值
        val layoutParams = mBinding.ivPhotoShow.layoutParams
        val dp322 = me.charity.core.R.dimen.dp_322
        //动态修改大小
        layoutParams.width =
            dimenPx(this, dp322) * lastBackPressTime / backPressEnabled
        layoutParams.height = dimenPx(this, dp322)
        mBinding.ivPhotoShow.layoutParams = layoutParams
        LogUtils.e(
            "当前已经完成合成", "动态修改空间大小", dimenPx(
                this,
                dp322
            ) * lastBackPressTime / backPressEnabled,
            dimenPx(this, dp322)
        )
        /**
         * 使用相机拍照后的图片
         */
        Glide.with(mBinding.ivPhotoShow).load(mPath).into(mBinding.ivPhotoShow)
        // 获取裁剪尺寸、像素
        strs = RouteParams
            .parse(mBean?.routeParamId)
            .get("high")

        // The "high" pair is only displayed, as millimetre labels, and is not parsed.
        wideHigh = strs?.let { it.split(",") }


        if (wideHigh != null && wideHigh.size == 2) {
            //设置规格信息
            mBinding.tvWide.text = wideHigh[0] + "mm"
            mBinding.tvHigh.text = wideHigh[1] + "mm"
        }

        val decodeFile: Bitmap = BitmapFactory.decodeFile(mPath)
        LogUtils.e(
            "文件分辨率",
            "width=${decodeFile.width}",
            "height=${decodeFile.height}"
        )
        //需要判断文件大小  >小于3M 和 带下符合规格
        val originFile = File(mPath)
        // Compresses when the file exceeds 3 MiB (3,145,728 bytes) or either side exceeds 1920 by
        // 1280. For example, a 4000x3000 photo is compressed whatever its byte size.
        if (originFile.length() > 1024 * 1024 * 3 || (decodeFile.width > 1920 || decodeFile.height > 1280)
        ) {
            LogUtils.e("当前文件走哪的呢", "1111", originFile.length())
            // Compressed to PNG; the returned path is wrapped in a File for upload.
            val mCompressFileBitmap =
                ImageCompressor.compress(
                    this,
                    mPath,
                    Bitmap.CompressFormat.PNG,
                )
            LogUtils.e(
                "文件分辨率信",
                "width=${decodeFile.width}",
                "height=${decodeFile.height}"
            )
            // The upload receives the file, the constant 1 and the two numbers from the "wide"
            // pair.
            presenter.uploadPhoto(
                File(mCompressFileBitmap), 1, lastBackPressTime, backPressEnabled
            )
        } else {
            LogUtils.e("当前文件走哪的呢", "2222", originFile.length())
            presenter.uploadPhoto(
                originFile
                , 1, lastBackPressTime, backPressEnabled
            )
        }
    }
}
