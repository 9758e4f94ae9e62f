/*
 * Shows the scanned pages passed in through routing extras in a swipeable pager, and lets the user
 * save, share or export the current page as an image, PDF or Word file. Most export paths first
 * check VIP status. For non-VIP users without a verified reward ad, shared or saved images get a
 * logo watermark drawn on a background thread. Finished files go to a bottom popup listing target
 * apps, which either shares them or saves them locally. Renamed exports are copied into the
 * document directory under a unique name and recorded as RealmWordBean rows. A verified reward
 * sets rewardPending, which the next watermark check reads; choosing an entry in the bottom popup
 * clears it.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail

import com.lxj.xpopup.XPopup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.SharedElementCallback
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import ad.RewardAdListener
import ad.RewardVideoAd

import admanager.AdManager

import analytics.EventReporter as EventTracker

import me.charity.core.aop.RequiresPermissions as NeedPermission
import me.charity.core.aop.SingleClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.ActivityDicumentSingleDetailBinding
import com.elvivan.implement_module_scanner.ui.tab.file.detail.adapter.DocumentSingleAdapter
import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.AwardShareXPopup
import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.BottomAllAppsXPopup
import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.EverFileShareXPopup
import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.FirstFileShareXPopup
import com.elvivan.implement_module_scanner.utils.leohelp.DocumentHelpUtil
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import com.elvivan.module.bean.AppInfo
import com.elvivan.module.bean.arealm.RealmFileBean
import com.elvivan.module.bean.arealm.RealmWordBean

import app.realm.CenterServicesUtils
import app.realm.ToastHelper

import dagger.hilt.android.AndroidEntryPoint

import com.elvivan.module.common.realm.RealmManager

import event.MessageEvent

import app.ui.common.applyVisibility
import app.imageselect.StringCallback

import bitmap.BitmapUtils
import utils.MyXPopupUtils as PopupUtils
import storage.ScannerStore

import io.realm.Realm

import java.io.File
import java.util.UUID

import javax.inject.Inject

import app.ui.ArouterHost

import callback.PdfCallback as PdfCreateListener



import com.elvivan.lib_pdf.util.PdfTask as CreatePdfTask

import com.blankj.utilcode.util.FileUtils
import files.StoragePaths as StorageDirs
import com.blankj.utilcode.util.ImageUtils

import com.elvivan.module.common.util.AppStorageDirs as AppPaths
import com.elvivan.module.common.util.AlbumUtils
import util.ShareUtils

@Route(path = "/scanner/document/DocumentSingleDetailActivity")
@AndroidEntryPoint
class DocumentSingleDetailActivity : Hilt_DocumentSingleDetailActivity<ActivityDicumentSingleDetailBinding>() {

    /**
     * Only forwarded to the OCR screen together with the current position.
     */
    @Autowired(name = "currentId")
    @JvmField
    var currentId: String? = null

    /**
     * The pages shown in the pager. onCreate finishes early when this is null or empty, so later
     * code dereferences it with !!.
     */
    @Autowired(name = "data")
    @JvmField
    var dataArr: ArrayList<RealmFileBean>? = null

    /**
     * Index into dataArr for the page every save and export acts on. It starts from the "pos"
     * extra and then follows the pager in onPageScrolled.
     */
    @Autowired(name = "pos")
    @JvmField
    var mCurrentPos = 0

    /**
     * Rewritten by updateTitle from titleCopy plus a two-digit page number. It is the base name
     * for exported PDF and Word files.
     */
    @Autowired(name = "title")
    @JvmField
    var title = ""

    /**
     * The unchanged base name that updateTitle builds title from.
     */
    @Autowired(name = "titleCopy")
    @JvmField
    var titleCopy = ""

    /**
     * The value -1 sends Word export through shareDocument; any other value uses showRenameForWord
     * or exportWordDocument instead.
     */
    @Autowired(name = "cardType")
    @JvmField
    var cardType: Int = -1

    @Inject
    lateinit var mDocumentSingleAdapter: DocumentSingleAdapter

    /**
     * Created on the first showRewardVideo call and reused afterwards, so its listener is attached
     * only once.
     */
    private var rewardAd: RewardVideoAd? = null

    /**
     * Built on first use and reused. Its click listener is replaced on every showBottomAppsPopup
     * call, so it always acts on the latest files.
     */
    private var bottomAllAppsPopup: BottomAllAppsXPopup? = null

    private var awardSharePopup: AwardShareXPopup? = null

    private var firstFileSharePopup: FirstFileShareXPopup? = null

    /**
     * Default name put into the rename dialog. It is set by showRenameForWord and
     * showRenameForFile and read back through getFilePath.
     */
    var shareFileName: String = ""
    /**
     * True after a reward ad reports verification. While it is true, non-VIP users share and save
     * the original image without a watermark; any choice in the bottom apps popup resets it.
     */
    private var rewardPending: Boolean = false

    // Members the download / reward / save helpers of this screen call (DownloadCallback, RewardAdCallback,
    // SaveFileAction, RewardClickListener).
    var isRewardPending: Boolean
        get() = rewardPending
        set(value) { rewardPending = value }

    fun getBottomAllAppsPopup(): BottomAllAppsXPopup? = bottomAllAppsPopup

    /**
     * Converts every entry with toString before handing the list to the chooser.
     */
    fun showShareAppsDialog(fileList: ArrayList<Any>, format: Int) = showBottomAppsPopup(fileList.map { it.toString() }, format)

    fun showRenameAndExport(path: String, format: Int) = showRenameForFile(path, format)

    /** The file last saved by SaveFileAction (it keeps the path in shareFileName). */
    fun getFilePath(): String = shareFileName

    /**
     * Used by showRenameForFile. showRenameForWord keeps its own nullable instance in
     * renameFolderXPopup.
     */
    private val renameFolderPopup: RenameFolderXPopup by lazy { RenameFolderXPopup(this) }

    private var everFileSharePopup: EverFileShareXPopup? = null

    /**
     * The data check must come before initView and initSharedElementTransition, because both index
     * dataArr at mCurrentPos.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (dataArr == null || dataArr?.isEmpty() == true) {
            ToastHelper.show("数据异常，请稍后再试")
            finish()
            // Passing zero for both animations closes the screen without a transition; the cancel,
            // back and edit paths do the same.
            overridePendingTransition(0, 0)
            return
        }
        initView()
        initSharedElementTransition()
    }


    /**
     * Declares the storage permissions this save needs. It copies the current page's original
     * image into the album, with no watermark step.
     */
    @NeedPermission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private fun saveImagesLocal() {
        if (AlbumUtils.saveImageToAlbum(this, dataArr!![mCurrentPos].image)) {
            ToastHelper.show("保存至相册成功")
        } else {
            ToastHelper.show("保存失败")
        }
    }

    @NeedPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
    private fun saveLocalDocument(fileList: List<String>) {
        // Only the first path is copied, so fileList must not be empty. Example: "/tmp/a.pdf"
        // under root "/storage/emulated/0" becomes "/storage/emulated/0/Scanner/a.pdf".
        val fileName = fileList[0]
        val name = FileUtils.getFileName(fileName)

        val savePath = StorageDirs.getRootPath() + File.separator + "Scanner" + File.separator + name

        // The copy result decides which toast appears; on success the toast includes the
        // destination path.
        if (FileUtils.copy(fileName, savePath)) {
            ToastHelper.show("保存至${savePath}")
        } else {
            ToastHelper.show("保存失败，请稍后再试")
        }

    }

    /**
     * The loading view stays up until onAdLoaded fires, or is hidden at once when no ad object can
     * be created.
     */
    @SingleClick
    fun showRewardVideo() {
        showLoadingView("正在加载", false)

        if (rewardAd == null) {
            rewardAd = AdManager.createRewardVideoAd(this)
            if (rewardAd == null) {
                hideLoadingView()
                ToastHelper.show("广告拉取失败，请稍后再试~")
                return
            }
            rewardAd!!.setRewardListener(object : RewardAdListener {
                override fun onRewardVerify() {
                    // The flag read by shareCurrentImage and saveToAlbum to skip the watermark.
                    rewardPending = true
                }

                override fun onAdLoaded(success: Boolean) {
                    hideLoadingView()
                }
            })
        }
        // Called on every invocation, including repeats on an ad that was already created.
        rewardAd!!.loadAd("YOUR_REWARD_AD_ID")
    }

    /**
     * Chooses the MIME type from format: 2 gives PDF, 3 gives Word, and anything else is treated
     * as an image. The same format also picks the local save entry added to the app list.
     */
    private fun showBottomAppsPopup(fileList: List<String>, format: Int) {
        // 动态确定 mimeType
        val mimeType = when (format) {
            2 -> "application/pdf" // PDF
            3 -> "application/msword" // Word
            else -> "image/*" // 默认图片
        }

        if (bottomAllAppsPopup == null) bottomAllAppsPopup = BottomAllAppsXPopup(this)
        // The listener is set again on each call so it captures this call's fileList and mimeType.
        bottomAllAppsPopup!!.setListener(object : BottomAllAppsXPopup.Listener {
            override fun onAppClick(appInfo: AppInfo) {
                // The package names "scan", "scanpdf" and "scanword" are handled as local saves.
                // Any other name is passed to ShareUtils.shareFiles as the target app.
                if (appInfo.packageName == "scan")
                    saveToAlbum()
                else if (appInfo.packageName == "scanpdf")
                    saveLocalDocument(fileList)
                else if (appInfo.packageName == "scanword")
                    saveLocalDocument(fileList)
                else
                    ShareUtils.shareFiles(
                        this@DocumentSingleDetailActivity,
                        fileList,
                        mimeType,
                        appInfo.packageName,
                        appInfo.appInfoName
                    )
                bottomAllAppsPopup!!.dismiss()
                // Clearing the flag here means one verified reward covers a single share or save.
                rewardPending = false
            }

        })
        // Passes the same key that onAppClick tests for this format, so the local entry routes
        // back to saveToAlbum or saveLocalDocument.
        if (format == 2) {
            bottomAllAppsPopup!!.setList(BottomAllAppsXPopup.appsFor(this, mimeType, "scanpdf"))
        } else if (format == 3) {
            bottomAllAppsPopup!!.setList(BottomAllAppsXPopup.appsFor(this, mimeType, "scanword"))
        } else {
            bottomAllAppsPopup!!.setList(BottomAllAppsXPopup.appsFor(this, mimeType, "scan"))
        }
        PopupUtils.showPopup(this, bottomAllAppsPopup!!)
    }

    /**
     * Proposes title plus ".doc" as the name; confirming the dialog runs renameAndSaveDocument
     * with the entered text. onClick calls this with format 0.
     */
    fun showRenameForWord(format: Int) {
        shareFileName = title + ".doc"
        // Created once and reused, although each show builds it with isDestroyOnDismiss(true).
        if (renameFolderXPopup == null) {
            renameFolderXPopup = RenameFolderXPopup(this)
        }

        renameFolderXPopup!!.setOnMessageClickListener { folder ->
            renameAndSaveDocument(format, folder)
        }
        renameFolderXPopup!!.setFoldText(shareFileName)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(renameFolderXPopup)
            .show()
    }
    override fun onResume() {
        super.onResume()
    }

    private var renameFolderXPopup: RenameFolderXPopup? = null

    /**
     * Inverts whatever the base class returns.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }



    /**
     * Example: mCurrentPos 2 of 12 shows "3/12" and sets title to titleCopy + "-03"; mCurrentPos 9
     * gives "-10", with no leading zero.
     */
    @SuppressLint("SetTextI18n")
    fun updateTitle() {
        mBinding.tvTitle.text = "${(mCurrentPos + 1)}/${dataArr?.size}"
        val postfix = if (mCurrentPos + 1 < 10) {
            "0${(mCurrentPos + 1)}"
        } else {
            "${(mCurrentPos + 1)}"
        }
        title = "$titleCopy-$postfix"
    }

    /**
     * Decodes the current page into a placeholder view so the enter transition has a concrete
     * target image.
     */
    fun initSharedElementTransition() {
        val sourceImg = dataArr?.get(mCurrentPos)?.image
        val bitmap = BitmapFactory.decodeFile(sourceImg)
        mBinding.imgSharePlaceholder.setImageBitmap(bitmap)

        // 注册共享元素回调
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // Drops whatever names the caller mapped and binds "img" to the placeholder, so
                // the animation lands there whichever page is current.
                sharedElements.clear()
                sharedElements["img"] = mBinding.imgSharePlaceholder
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                // 500 ms after the transition ends, the pager is shown and the placeholder is
                // hidden.
                mBinding.imgSharePlaceholder.postDelayed({
                    mBinding.viewPager2.applyVisibility(true)
                    mBinding.imgSharePlaceholder.applyVisibility(false)
                }, 500)
            }
        })
    }

    fun initView() {
        immersionBar {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            navigationBarColor(R.color.black)
            titleBar(mBinding.titleLayout)
        }
        // These views are dispatched through onClick below.
        addOnClickListener(
            mBinding.tvCancel,
            mBinding.tvAlbum,
            mBinding.tvEdit,
            mBinding.tvPdf,
            mBinding.tvWord,
            mBinding.tvText,
            mBinding.txtNewShare
        )


        updateTitle()

        mBinding.viewPager2.apply {
            adapter = mDocumentSingleAdapter.apply {
                setList(dataArr)
            }

            // onPageScrolled fires repeatedly during a drag. Its position is the page at the left
            // edge, so mid-swipe mCurrentPos can point at the page being left.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    mCurrentPos = position
                    updateTitle()
                }
            })
        }

        // Moves to the starting page without animation after the adapter has its list.
        mBinding.viewPager2.setCurrentItem(mCurrentPos, false)
    }

    /**
     * Returns the current index to the caller as "index" with RESULT_OK, then closes without
     * animation.
     */
    fun finishWithEditResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("index", mCurrentPos)
        })
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Needed so messageEventBusMain receives events.
     */
    override fun isRegisterEventBus(): Boolean  = true

    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.messageEventBusMain(messageEvent)
        // When an event of type "23" arrives, both share popups refresh their VIP state.
        if (messageEvent.type == "23") {
            everFileSharePopup?.refreshVipState()
            bottomAllAppsPopup?.refreshVipState()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                finish()
                overridePendingTransition(0, 0)
            }
            R.id.tv_album -> saveImagesLocal()
            R.id.tv_edit -> finishWithEditResult()
            // Non-VIP users get an analytics event tagged with the source and are sent to the VIP
            // center; VIP users export straight away.
            R.id.tv_pdf -> {
                if (!CenterServicesUtils.isVip()) {
                    EventTracker.onEvent(this, "vipcenter.open.show", EventTracker.paramsOf("source", "Topdf"))
                    CenterServicesUtils.openVipCenter(bundleOf("orderFrom" to "Share"))
                } else {
                    exportPdf()
                }
            }
            R.id.tv_word -> {
                if (!CenterServicesUtils.isVip()) {
                    EventTracker.onEvent(this, "vipcenter.open.show", EventTracker.paramsOf("source", "Toword"))
                    CenterServicesUtils.openVipCenter(bundleOf("orderFrom" to "Share"))
                } else if (cardType == -1) {
                    shareDocument(true)
                } else {
                    showRenameForWord(0)
                }
            }
            R.id.tv_text -> {
                // The event is reported before openOcrResult, which performs its own VIP check.
                EventTracker.onEvent(this, "vipcenter.open.show", mapOf("source" to "OCR"))
                openOcrResult()
            }
            R.id.txt_new_share -> {
                // The share popup and its listener are created once; later taps reuse them.
                if (everFileSharePopup == null) {
                    everFileSharePopup = EverFileShareXPopup(this)
                    everFileSharePopup!!.setListener(object : EverFileShareXPopup.OnShareListener {
                        override fun onSharePdf(list: List<String>) {
                            if (!CenterServicesUtils.isVip()) {
                                // The hint toast is posted 500 ms later while the share continues;
                                // sharePdf itself sends non-VIP users to the VIP center.
                                mBinding.root.postDelayed({ ToastHelper.show("开通会员可无限次导出") }, 500L)
                            }
                            sharePdf(list)
                        }

                        override fun onShareImage(list: List<String>) {
                            // Both image variants go to shareCurrentImage, which decides whether a
                            // watermark is needed.
                            shareCurrentImage()
                        }

                        override fun onShareImageFile(list: List<String>) {
                            shareCurrentImage()
                        }

                        override fun onSaveToAlbum(list: List<String>) {
                            // Reuses the album button, so this runs saveImagesLocal.
                            mBinding.tvAlbum.performClick()
                        }

                        override fun onShareWord(list: List<String>) {
                            if (!CenterServicesUtils.isVip()) {
                                mBinding.root.postDelayed({ ToastHelper.show("开通会员可无限次导出") }, 500L)
                            }
                            if (cardType == -1) {
                                shareDocument(false)
                            } else {
                                exportWordDocument()
                            }
                        }

                        override fun onRemoveWatermark() {
                            mBinding.root.postDelayed({ ToastHelper.show("开通会员可去除水印") }, 500L)
                            showShareOrderPopup("Share")
                        }
                    })
                }
                // The popup is given the current page's image each time it opens.
                everFileSharePopup!!.setFiles(arrayListOf(dataArr!![mCurrentPos].image))
                PopupUtils.showPopup(this, everFileSharePopup!!)
                // The guide popup appears on top of the share popup for the first shareGuideNum
                // openings. For example, with a limit of 3 it shows on openings 1 to 3.
                if (ScannerStore.isFirstShareNum < ScannerStore.shareGuideNum) {
                    ScannerStore.isFirstShareNum = ScannerStore.isFirstShareNum + 1
                    firstFileSharePopup = FirstFileShareXPopup(this)
                    firstFileSharePopup!!.showWith(
                        dataArr!![mCurrentPos].image,
                        object : FirstFileShareXPopup.ShareListener {
                            override fun onConfirm() {
                                mBinding.root.postDelayed({ ToastHelper.show("开通会员可去除水印") }, 500L)
                                showShareOrderPopup("Share")
                            }
                        })
                    PopupUtils.showPopup(this, firstFileSharePopup!!)
                }
            }
        }
    }


    /**
     * Format 5 proposes a ".doc" name and 6 a ".pdf" name; other formats keep the previous
     * shareFileName.
     */
    private fun showRenameForFile(path: String, format: Int) {
        when (format) {
            5 -> shareFileName = title + ".doc"
            6 -> shareFileName = title + ".pdf"
        }

        renameFolderPopup.setOnMessageClickListener { content ->
            shareRenamedFile(path, content, format)
        }
        renameFolderPopup.setFoldText(shareFileName)
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .isDestroyOnDismiss(true)
            .asCustom(renameFolderPopup)
            .show()
    }

    private fun renameAndSaveDocument(format: Int, displayName: String) {
        showLoadingView("", false)

        // Appends ".doc" when it is missing, then splits at the first dot. Example: "Report"
        // becomes "Report.doc", giving "Report" and "doc".
        val fullFileName =
            if (!displayName.endsWith(".doc")) {
                "$displayName.doc"
            } else {
                displayName
            }

        // The split uses indexOf, so "a.b.doc" yields name "a" and extension "b.doc". A leading
        // dot (index 0) keeps the whole name and falls back to "doc".
        val dotIndex = fullFileName.indexOf(".")
        val fileNameWithoutExt: String
        val extension: String
        if (dotIndex > 0) {
            fileNameWithoutExt = fullFileName.substring(0, dotIndex)
            extension = fullFileName.substring(dotIndex + 1)
        } else {
            fileNameWithoutExt = fullFileName
            extension = "doc"
        }
        // Converts the image of the first page in dataArr.
        val imgPath = dataArr!![0].image


        val saveAction = SaveFileAction(
                fullFileName,
                fileNameWithoutExt,
                extension,
                format
            )
        // On success the converted path is handed to saveAction, which renames and records the
        // file.
        DocumentHelpUtil.convertFilesToWordDelayed(this, listOf(imgPath), fullFileName, object : StringCallback {
            override fun onSuccess(str: String) = saveAction(str)
        })
    }

    /**
     * A function object carrying the names chosen in the rename dialog into the conversion
     * callback.
     */
    private inner class SaveFileAction(
        private val localFileName: String,
        private val fileNameWithoutExt: String,
        private val extension: String,
        private val format: Int
    ) : (String?) -> Unit {

        override fun invoke(wordPath: String?) {
            // Switches to the UI thread before hiding the loading view. A null or empty path just
            // ends the loading state.
            runOnUiThread {
                hideLoadingView()
                if (!TextUtils.isEmpty(wordPath)) {
                    shareRenamedFile(wordPath!!, localFileName, format)
                }
            }
        }
    }

    /**
     * Reports whether a RealmWordBean with this exact title and fileType exists. shareRenamedFile
     * uses it, together with the file system, to avoid name collisions.
     */
    fun hasWordRecord(realm: Realm, title: String, fileType: Int): Boolean {
        return realm.where(RealmWordBean::class.java)
            .equalTo("title", title)
            .equalTo("fileType", fileType)
            .findFirst() != null
    }

    private fun sharePdf(list: List<String>?) {
        // VIP users get a PDF built in the temp directory under title. When it completes, the
        // share popup closes and the chooser opens with format 2.
        if (CenterServicesUtils.isVip()) {
            val fileList = list as ArrayList<String?>
            val targetDir = AppPaths.getTempFileDir()
            val title = this.title
            val listener = object : PdfCreateListener {
                override fun onComplete(success: Boolean, path: String) {
                    hideLoadingView()
                    val sharedFileList = mutableListOf<String>()

                    sharedFileList.add(path)

                    everFileSharePopup!!.dismissWith {
                        showBottomAppsPopup(sharedFileList, 2)
                    }
                }

                override fun onStart() {
                    showLoadingView("制作中", false)
                }
            }
            CreatePdfTask(this, fileList, targetDir, title, listener).execute()
        } else {
            val bundle = Bundle()
            bundle.putString("orderFrom", "Share")
            // Non-VIP users are sent to the VIP center with no result callback.
            CenterServicesUtils.openVipCenterForResult(bundle, null)
        }
    }

    private fun shareRenamedFile(sourcePath: String, fileName: String, format: Int) {
        // The first lambda receives a Realm, copies the file and creates the record. The second
        // navigates to the document results screen.
        RealmManager.execute({ realm ->
            var displayName = fileName
            var extension = FileUtils.getFileExtension(sourcePath)

            // The source extension is appended when missing. Example: source "x.pdf" and name
            // "Scan" become "Scan.pdf".
            if (!displayName.endsWith(".$extension")) {
                displayName = "$displayName.$extension"
            }

            // Splitting at the first dot means the extension from the name wins over the source's
            // when the name already carried one.
            val dotIndex = displayName.indexOf(".")
            val fileNameWithoutExt: String
            if (dotIndex > 0) {
                fileNameWithoutExt = displayName.substring(0, dotIndex)
                extension = displayName.substring(dotIndex + 1)
            } else {
                fileNameWithoutExt = displayName
            }
            // PDF exports (format 6) are stored as fileType 2; every other format is stored as 1.
            val fileTypeEnum = if (format == 6) 2 else 1

            var targetPath = AppPaths.getDocumentDir() + displayName
            var targetFile = File(targetPath)

            var attempt = 1
            // Adds an increasing counter until both the file and the Realm title are free.
            // Example: "Scan.pdf" is tried, then "Scan(1).pdf", then "Scan(2).pdf".
            while (targetFile.exists() || hasWordRecord(realm, displayName, fileTypeEnum)) {
                displayName = "$fileNameWithoutExt($attempt).$extension"
                targetPath = AppPaths.getDocumentDir() + displayName
                targetFile = File(targetPath)
                attempt++
            }

            // No copy is made when the source already sits at the target. A failed copy returns
            // from the lambda without creating a record.
            if (sourcePath != targetPath &&
                !FileUtils.copy(
                    FileUtils.getFileByPath(sourcePath),
                    FileUtils.getFileByPath(targetPath)
                )
            ) {
                return@execute
            }

            // The primary key is a random UUID, so duplicate titles never clash on the key.
            val bean = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
            bean.title = displayName
            bean.fileType = fileTypeEnum
            bean.wordPath = targetPath
        }, {
            ArouterHost.navigate(this, "/scanner/fragment/DocumentResultsActivity")
        })
    }

    /**
     * Converts the current page to Word under title + ".doc". With isNew, the result goes to the
     * rename dialog as format 5; otherwise the share popup closes and the chooser opens with
     * format 3.
     */
    private fun shareDocument(isNew: Boolean) {
        if (CenterServicesUtils.isVip()) {
            val fileList = arrayListOf(dataArr!![mCurrentPos].image)
            val fileName = title + ".doc"
            showLoadingView("制作中", false)
            DocumentHelpUtil.convertFilesToWordDelayed(
                this,
                fileList,
                fileName,
                object : StringCallback {
                    override fun onSuccess(path: String) {
                        hideLoadingView()
                        if (isNew) {
                            showRenameForFile(path, 5)
                        } else {
                            everFileSharePopup!!.dismissWith {
                                showBottomAppsPopup(arrayListOf(path), 3)
                            }
                        }
                    }
                }
            )
        } else {

            CenterServicesUtils.openVipCenterForResult(bundleOf("orderFrom" to "Share"), null)

        }
    }

    /**
     * Builds a one-page PDF of the current page in the document directory. On failure it shows a
     * toast; on success it opens the rename dialog as format 6, which then copies and records the
     * file.
     */
    fun exportPdf() {
        if (CenterServicesUtils.isVip()) {
            val sources = arrayListOf(dataArr!![mCurrentPos].image)
            val targetDir = AppPaths.getDocumentDir()
            val fileName = title + ".pdf"
            val listener = object : PdfCreateListener {
                override fun onComplete(success: Boolean, path: String) {
                    hideLoadingView()
                    if (!success) {
                        ToastHelper.show("制作失败，请稍后重试")
                        return
                    }
                    showRenameForFile(path, 6)
                }

                override fun onStart() {
                    showLoadingView("制作中", false)
                }
            }
            CreatePdfTask(this, sources, targetDir, fileName, listener).execute()
        } else {

            CenterServicesUtils.openVipCenter(bundleOf("orderFrom" to "Share"))

        }
    }

    /**
     * Converts with title as the name, copies the result into the temp directory as title +
     * ".docx" and offers it in the chooser as format 3. This local shareFileName hides the field
     * of the same name.
     */
    private fun exportWordDocument() {
        if (CenterServicesUtils.isVip()) {
            val shareFileName = "$title.docx"
            val imgPath = dataArr!![mCurrentPos].image
            DocumentHelpUtil.convertFilesToWordDelayed(this, listOf(imgPath), title, object : StringCallback { override fun onSuccess(path: String) {
                runOnUiThread {
                    hideLoadingView()
                    // An empty path from the converter shows a failure toast and opens nothing.
                    if (TextUtils.isEmpty(path)) {
                        ToastHelper.show("制作失败，请稍后重试")
                    } else if (path != null) {
                        val shareTargetPath = AppPaths.getTempFileDir() + shareFileName
                        val from = FileUtils.getFileByPath(path)
                        val to = FileUtils.getFileByPath(shareTargetPath)
                        FileUtils.copy(from, to)
                        everFileSharePopup!!.dismissWith {
                            showBottomAppsPopup(arrayListOf(shareTargetPath), 3)
                        }
                    }
                }
            } })
        } else {
            CenterServicesUtils.openVipCenter(bundleOf("orderFrom" to "Share"))

        }
    }

    private fun shareCurrentImage() {
        // Non-VIP users without a pending reward get a watermarked copy built on an IO thread. All
        // other users share the original file.
        if (!CenterServicesUtils.isVip() && !rewardPending) {
            showLoadingView("请稍后", false)
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground(): Boolean {
                    val shareFileName = FileUtils.getFileName(dataArr!![mCurrentPos].image)
                    val shareTargetPath = AppPaths.getTempFileDir() + shareFileName
                    val sourceBitmap = BitmapFactory.decodeFile(dataArr!![mCurrentPos].image)
                    val watermarkBitmap = BitmapFactory.decodeResource(
                        resources,
                        com.elvivan.module.res.R.mipmap.ic_nwather_logo
                    )
                    // The logo sits in the bottom-right corner with a margin of one twentieth of
                    // the image width on both axes. Example: a 1000x1400 page with a 200x100 logo
                    // gives left 750 and top 1250.
                    val newBitmap = ImageUtils.addImageWatermark(
                        sourceBitmap, watermarkBitmap,
                        sourceBitmap.width - watermarkBitmap.width - sourceBitmap.width / 20,
                        sourceBitmap.height - watermarkBitmap.height - sourceBitmap.width / 20,
                        255, true
                    )
                    val newPath = BitmapUtils.saveBitmap(newBitmap, shareTargetPath)
                    // Only the composed bitmap is recycled after saving; the decoded source and
                    // logo bitmaps are left to the garbage collector.
                    newBitmap.recycle()
                    // UI work is posted back from the IO thread. The chooser opens only after the
                    // share popup has finished dismissing.
                    ThreadUtils.runOnUiThread {
                        hideLoadingView()
                        everFileSharePopup!!.dismissWith {
                            showBottomAppsPopup(arrayListOf(newPath), 1)
                        }
                    }
                    return true
                }

                // Hides the loading view again once the task completes; onFail does the same and
                // shows a toast.
                override fun onSuccess(result: Boolean?) {
                    hideLoadingView()
                }

                override fun onCancel() {}

                override fun onFail(t: Throwable?) {
                    hideLoadingView()
                    ToastHelper.show("制作失败，请稍后重试")
                }
            })
        } else {
            // Shares the original image without processing.
            everFileSharePopup!!.dismissWith {
                showBottomAppsPopup(arrayListOf(dataArr!![mCurrentPos].image), 1)
            }
            hideLoadingView()
        }
    }

    private fun saveToAlbum() {
        // VIP users and rewarded users save the original image. Everyone else saves a watermarked
        // copy placed the same way as in shareCurrentImage.
        if (CenterServicesUtils.isVip() || rewardPending) {
            if (AlbumUtils.saveImageToAlbum(this, dataArr!![mCurrentPos].image)) {
                ToastHelper.show("保存成功")
            } else {
                ToastHelper.show("保存失败")
            }
        } else {

            showLoadingView("请稍后", false)
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Boolean>() {
                override fun doInBackground() : Boolean {
                    val shareFileName = FileUtils.getFileName(dataArr!![mCurrentPos].image)
                    val shareTargetPath = AppPaths.getTempFileDir() + shareFileName
                    val sourceBitmap = BitmapFactory.decodeFile(dataArr!![mCurrentPos].image)
                    val watermarkBitmap = BitmapFactory.decodeResource(
                        resources,
                        com.elvivan.module.res.R.mipmap.ic_nwather_logo
                    )
                    val left = (sourceBitmap.width - watermarkBitmap.width) - sourceBitmap.width/20
                    val top = (sourceBitmap.height - watermarkBitmap.height) - sourceBitmap.width/20
                    val alpha = 255
                    val drawAlwaysTop = true
                    val newBitmap = ImageUtils.addImageWatermark(
                        sourceBitmap, watermarkBitmap,
                        left, top, alpha, drawAlwaysTop
                    )
                    val res = BitmapUtils.saveBitmap(newBitmap, shareTargetPath)
                    newBitmap.recycle()
                    // The album save uses the path returned by saveBitmap, not the temp path built
                    // above.
                    if (AlbumUtils.saveImageToAlbum(this@DocumentSingleDetailActivity, res)) {
                        ToastHelper.show("保存至相册成功")
                    } else {
                        ToastHelper.show("保存失败")
                    }
                    return  true
                }

                override fun onSuccess(result: Boolean?) {
                    hideLoadingView()
                }

                override fun onCancel() {}

                override fun onFail(t: Throwable?) {
                    hideLoadingView()
                    ToastHelper.show("保存失败")
                }

            })
        }
    }

    /**
     * Passes currentId and the current position to the OCR screen; non-VIP users are sent to the
     * VIP center tagged "OCR".
     */
    fun openOcrResult() {
        if (CenterServicesUtils.isVip()) {
            ArouterHost.navigate(this, "/scanner/OcrResultActivity", bundleOf(
                "currentId" to currentId,
                "pos" to mCurrentPos
            ), false)
        } else {
            CenterServicesUtils.openVipCenter(bundleOf("orderFrom" to "OCR"))
        }
    }
    /**
     * Opens the VIP center for a result. If shouldDismiss is false, the reward popup is shown so
     * the user can watch a video; otherwise both share popups refresh their VIP state.
     */
    private fun showShareOrderPopup(source: String) {
        CenterServicesUtils.openVipCenterForResult(bundleOf("orderFrom" to source)) { shouldDismiss, orderFrom ->
                if (!shouldDismiss) {
                    if (awardSharePopup == null) {
                        awardSharePopup = AwardShareXPopup(this)
                        awardSharePopup!!.setRewardClick {
                            showRewardVideo()
                        }
                    }
                    PopupUtils.showPopup(this, awardSharePopup!!)

                } else {
                    everFileSharePopup?.refreshVipState()
                    bottomAllAppsPopup?.refreshVipState()
                }
            }
    }
}
