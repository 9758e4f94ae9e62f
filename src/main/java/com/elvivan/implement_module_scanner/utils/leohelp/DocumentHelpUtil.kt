/*
 * Turns scanned pictures and PDFs into Word or Excel files through remote conversion tasks, and
 * erases handwriting from a picture the same way. A typical path starts at a public entry point:
 * PdfTask merges the pictures into a PDF, ImageUploader uploads it, and an RxHttp call posts the
 * conversion task. The base64 result is then decoded on a pool thread into a temp file in the scan
 * document directory. Back on the UI thread, the temp path goes to a StringCallback, or a rename
 * popup appears and a Realm record is saved before a VoidCallback fires. Each path shows the
 * activity's loading view and hides it on success and on every failure.
 */
package com.elvivan.implement_module_scanner.utils.leohelp

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.bean.PicEditCropBean
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup
import com.elvivan.module.bean.BaseTaksBean
import com.elvivan.module.bean.ExcelResultBean
import com.elvivan.module.bean.HandWriteBean
import com.elvivan.module.bean.arealm.RealmWordBean
import com.elvivan.module.common.realm.RealmManager
import BelbeNor.BitmapFileSaver
import utils.MyXPopupUtils as PopupUtils
import rxhttp.wrapper.param.RxHttp
import io.realm.Realm
import java.io.File
import java.util.UUID
import me.charity.core.base.activity.BaseBindingActivity
import callback.PdfCallback as MergeListener
import com.rxjava.rxlife.RxLife
import storage.PathResolver
import com.elvivan.lib_pdf.util.PdfTask
import app.realm.ToastHelper
import app.imageselect.BitmapLoadListener
import app.imageselect.ImageUploader
import app.imageselect.StringCallback
import app.realm.SuccessCallback as VoidCallback
import com.blankj.utilcode.util.EncodeUtils.base64Decode
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils

/**
 * Holds no fields of its own. The state that calls share is the scan document directory on disk
 * and the RealmWordBean records in Realm.
 */
object DocumentHelpUtil {

    /**
     * 保存base64转word
     */
    private fun saveWordFromBase64(
        title: String, bean: BaseTaksBean,
        activity: BaseBindingActivity<*>, listener: StringCallback
    ) {
        // The suffix is everything from the first dot onward, dot included. For example,
        // "report.v2.docx" gives ".v2.docx", while a title with no dot gets ".doc".
        val suffix = if (title.contains(".")) {
            //截取*.后所有
            val index = title.indexOf(".")
            title.substring(index)
        } else {
            ".doc"
        }
        val documentDir = PathResolver.getScanDocumentDir()
        // A millisecond timestamp and the first 8 characters of a random UUID keep two conversions
        // started in the same millisecond from picking the same temp name.
        val targetPath =
            documentDir + "temp_word_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + suffix
        // bean.result is taken to be the base64 of the whole document. Append mode is used, but
        // since the path was just generated, the write in practice creates a new file.
        val contentBytes = base64Decode(bean.result)
        FileIOUtils.writeFileFromBytesByStream(targetPath, contentBytes, true)

        // This method runs on a pool thread (see convertWordAsync), so hiding the loading view and
        // calling the listener must be posted to the UI thread.
        ThreadUtils.runOnUiThread {
            hideLoadingAndSucceed(activity, listener, targetPath)
        }
    }

    /*处理base64编码的word，弹出重命名框后保存*/
    private fun writeTempWordAndOpen(
        bean: BaseTaksBean, activity: BaseBindingActivity<*>,
        context: Activity, title: String, listener: VoidCallback
    ) {
        // The name here uses only the timestamp and a fixed "_word.doc" ending. The title the user
        // picks is applied later, when saveUniqueWordFile moves the file.
        val targetPath =
            PathResolver.getScanDocumentDir() + "temp_" + System.currentTimeMillis() + "_word.doc"
        val contentBytes = base64Decode(bean.result)
        FileIOUtils.writeFileFromBytesByStream(targetPath, contentBytes, true)
        ThreadUtils.runOnUiThread {
            promptRenameAndSave(activity, context, title, targetPath, listener)
        }
    }

    /**
     * The loading view is hidden before the listener gets the temp path, so the listener may open
     * its own UI. Nothing in this object deletes the temp file afterwards.
     */
    private fun hideLoadingAndSucceed(activity: BaseBindingActivity<*>, listener: StringCallback, tempFilePath: String) {
        activity.hideLoadingView()
        listener.onSuccess(tempFilePath)
    }

    private fun promptRenameAndSave(activity: BaseBindingActivity<*>, context: Activity, title: String, tempFilePath: String, listener: VoidCallback) {
        activity.hideLoadingView()
        val xPopup = RenameFolderXPopup(context)
        xPopup.setFoldText(title)
        // The popup is dismissed first. Then saveUniqueWordFile runs inside RealmManager.execute
        // with the name the user entered, and the listener is passed as that call's second block.
        xPopup.setOnMessageClickListener { s ->
            xPopup.dismiss()
            RealmManager.execute(
                { realm -> saveUniqueWordFile(s, tempFilePath, realm) },
                { listener.onSuccess() }
            )
        }
        PopupUtils.showFullPopup(context, xPopup)
    }

    /**
     * This is the start of the table OCR path: upload one picture, then identifyTableOcr, then
     * base64toExcel, then convertExcelFromBean, then promptRenameForExcel. On upload failure, the
     * loading view is hidden and the message is toasted, and the listener is not called.
     */
    private fun showLoadingAndConvert(activity: BaseBindingActivity<*>, files: String, context: Activity, title: String, listener: VoidCallback) {
        activity.showLoadingView("转换中...", false)
        ImageUploader.uploadImage(files, object : UploadCallback {
            override fun onSuccess(url: String) {
                identifyTableOcr(url, context, title, listener)
            }

            override fun onFailure(msg: String?) {
                activity.hideLoadingView()
                msg?.let { ToastHelper.show(it) }
            }
        })
    }

    /**
     * The pictures are merged into one PDF in the document directory, named by the current millis.
     * If that succeeds, the PDF is uploaded and converted, and the Word temp path reaches the
     * StringCallback. Every failure hides the loading view and shows a toast.
     */
    private fun runFileConversion(activity: BaseBindingActivity<*>, files: List<String>, title: String, listener: StringCallback) {
        PdfTask(activity, files.toCollection(ArrayList()), PathResolver.getDocumentDir(), System.currentTimeMillis().toString() + "", object : MergeListener {
            override fun onStart() {
                activity.showLoadingView("转换中...", false)
            }

            override fun onComplete(success: Boolean, path: String) {
                if (success) {
                    ImageUploader.uploadFile(path, object : UploadCallback {
                        override fun onSuccess(url: String) {
                            convertPdfToWordWithCallback(url, activity, title, listener)
                        }

                        override fun onFailure(msg: String?) {
                            activity.hideLoadingView()
                            msg?.let { ToastHelper.show(it) }
                        }
                    })
                } else {
                    activity.hideLoadingView()
                    ToastHelper.show(activity.getString(R.string.server_error))
                }
            }
        }).execute()
    }

    private fun promptRenameForExcel(activity: BaseBindingActivity<*>, context: Activity, title: String, tempFilePath: String, listener: VoidCallback) {
        activity.hideLoadingView()
        val xPopup = RenameFolderXPopup(context)
        xPopup.setFoldText(title)
        xPopup.setOnMessageClickListener { s ->
            xPopup.dismiss()
            // The dialog's answer is followed by an IO task whose result is the temp path. The
            // listener fires from the task's onSuccess, once the background step finishes, and the
            // .xls stays at tempFilePath.
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
                override fun doInBackground(): String {
                    return tempFilePath
                }

                override fun onSuccess(result: String?) {
                    listener.onSuccess()
                }
            })
        }
        PopupUtils.showFullPopup(context, xPopup)
    }

    /**
     * This follows the same PdfTask and upload sequence as runFileConversion, but it ends in
     * convertPdfToWordRemote, so the result is offered for renaming and stored in Realm. The
     * activity must be a BaseBindingActivity, or the cast throws ClassCastException.
     */
    @JvmStatic
    fun convertFilesWithOrder(
        activity: Activity,
        files: List<String>,
        title: String,
        funPage: String,
        funName: String,
        orderFrom: String,
        listener: VoidCallback
    ) {
        val mActivity = activity as BaseBindingActivity<*>
        PdfTask(mActivity, files.toCollection(ArrayList()), PathResolver.getDocumentDir(), System.currentTimeMillis().toString() + "", object : MergeListener {
            override fun onComplete(success: Boolean, path: String) {
                if (success) {
                    ImageUploader.uploadFile(path, object : UploadCallback {
                        override fun onSuccess(url: String) {
                            convertPdfToWordRemote(url, mActivity, title, funPage, funName, orderFrom, listener)
                        }

                        override fun onFailure(msg: String?) {
                            mActivity.hideLoadingView()
                            msg?.let { ToastHelper.show(it) }
                        }
                    })
                } else {
                    mActivity.hideLoadingView()
                    ToastHelper.show(mActivity.getString(R.string.server_error))
                }
            }

            override fun onStart() {
                mActivity.showLoadingView("转换中...", false)
            }
        }).execute()
    }

    private fun convertExcelFromBean(
        bean: BaseTaksBean,
        activity: BaseBindingActivity<*>,
        context: Activity,
        title: String,
        listener: VoidCallback
    ) {
        // The Excel temp file gets its own "_excel.xls" ending, so it never shares a name with a
        // Word temp file made in the same millisecond.
        val tempFilePath =
            PathResolver.getScanDocumentDir() + "temp_" + System.currentTimeMillis() + "_excel.xls"

        // The response must carry Excel data. Without it the loading view is hidden, an error is
        // shown, and the rename prompt never appears.
        val excelBean: ExcelResultBean? = bean.getData<ExcelResultBean>()
        if (excelBean == null) {
            ThreadUtils.runOnUiThread {
                activity.hideLoadingView()
                ToastHelper.show(activity.getString(R.string.server_error))
            }
            return
        }
        // The Excel bytes are read from the ExcelResultBean's excel field, not from bean.result as
        // on the Word paths.
        val contentBytes = base64Decode(excelBean.excel)
        FileIOUtils.writeFileFromBytesByStream(tempFilePath, contentBytes, true)
        // The write above runs on a pool thread (see base64toExcel), so the popup must be shown on
        // the UI thread.
        ThreadUtils.runOnUiThread {
            promptRenameForExcel(activity, context, title, tempFilePath, listener)
        }
    }

    private fun identifyTableOcr(imageUrl: String, activity: Activity, title: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // This table OCR request uses function 9005 with the "tableMultipage" type and the default
        // timeouts. RxLife ties the subscription to the activity's lifecycle, so the activity must
        // be a LifecycleOwner.
        RxHttp.postJson("/open/scan/task/ocr/identify/v2")
            .add("functionId", 9005)
            .add("img", imageUrl)
            .add("ocrType", "tableMultipage")
            .asResponse(BaseTaksBean::class.java)
            .to(RxLife.to(activity as LifecycleOwner))
            .subscribe(
                { bean -> base64toExcel(mActivity, bean, title, listener) },
                {
                    mActivity.hideLoadingView()
                    ToastHelper.show(mActivity.getString(R.string.server_error))
                }
            )
    }

    private fun base64toExcel(activity: Activity, bean: BaseTaksBean, title: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // The base64 decode and file write are moved off the thread that delivers the response.
        // convertExcelFromBean posts back to the UI thread itself.
        ThreadUtils.getFixedPool(10).execute { convertExcelFromBean(bean, mActivity, activity, title, listener) }
    }

    private fun convertPdfToWordRemote(fileUrl: String, activity: Activity, title: String, funPage: String, funName: String, orderFrom: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // This PDF-to-Word task (function 9022) sets 60-second read, write and connect timeouts.
        // Those are longer than the OCR calls in this object, which leave the timeouts at their
        // defaults.
        RxHttp.postJson("/open/scan/task/file/conversion/v2")
            .add("functionId", 9022)
            .add("fileUrl", fileUrl)
            .add("convertType", "pdfToWord")
            .readTimeout(60000L)
            .writeTimeout(60000L)
            .connectTimeout(60000L)
            .asResponse(BaseTaksBean::class.java)
            .to(RxLife.to(activity as LifecycleOwner))
            .subscribe(
                { bean -> saveWordAsync(mActivity, bean, title, listener) },
                {
                    mActivity.hideLoadingView()
                    ToastHelper.show(mActivity.getString(R.string.server_error))
                }
            )
    }

    /**
     * The response is handled on a pool thread. writeTempWordAndOpen writes the temp .doc there
     * and then shows the rename popup on the UI thread.
     */
    private fun saveWordAsync(activity: Activity, bean: BaseTaksBean, title: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        ThreadUtils.getFixedPool(10).execute { writeTempWordAndOpen(bean, mActivity, activity, title, listener) }
    }

    /**
     * This is the pool-thread step for the StringCallback path. saveWordFromBase64 writes the file
     * and reports its path from the UI thread.
     */
    private fun convertWordAsync(activity: Activity, bean: BaseTaksBean, title: String, listener: StringCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        ThreadUtils.getFixedPool(10).execute {
            saveWordFromBase64(title, bean, mActivity, listener)
        }
    }

    /**
     * This makes the same conversion request as convertPdfToWordRemote, but the response goes to
     * convertWordAsync, so the caller gets a file path instead of a rename popup.
     */
    private fun convertPdfToWordWithCallback(fileUrl: String, activity: Activity, title: String, listener: StringCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        RxHttp.postJson("/open/scan/task/file/conversion/v2")
            .add("functionId", 9022)
            .add("fileUrl", fileUrl)
            .add("convertType", "pdfToWord")
            .readTimeout(60000L)
            .writeTimeout(60000L)
            .connectTimeout(60000L)
            .asResponse(BaseTaksBean::class.java)
            .to(RxLife.to(activity as LifecycleOwner))
            .subscribe(
                { bean -> convertWordAsync(mActivity, bean, title, listener) },
                {
                    mActivity.hideLoadingView()
                    ToastHelper.show(mActivity.getString(R.string.server_error))
                }
            )
    }

    /**
     * Tells whether a record exists with this title and fileType. saveUniqueWordFile uses it to
     * avoid duplicate titles.
     */
    private fun hasWordRecord(realm: Realm, title: String, fileType: Int): Boolean {
        // Only an exact match on both fields counts. The query stops at the first hit, and a
        // non-null result means the name is already taken.
        return realm.where(RealmWordBean::class.java).equalTo("title", title)
            .equalTo("fileType", fileType).findFirst() != null
    }

    /**
     * This must run inside a Realm write transaction, because Realm's createObject is only allowed
     * inside one. RealmManager.execute in promptRenameAndSave provides that transaction.
     */
    private fun saveUniqueWordFile(title: String, tempFilePath: String, realm: Realm) {
        var mTempFilePath = tempFilePath
        var mTitle = title
        // Worked example: "Report" becomes "Report.doc", so the first dot is at index 6, giving
        // first "Report" and endFix "doc". For "a.b", the result is "a.b.doc", with first "a" and
        // endFix "b.doc".
        if (!mTitle.endsWith(".doc")) {
            mTitle += ".doc"
        }
        val i = mTitle.indexOf(".")
        val first: String // 文件名
        val endFix: String // 文件后缀名
        // When the name starts with a dot, as in ".doc", the dot is at index 0. The whole name is
        // then kept as first and endFix becomes "doc", so clashes give ".doc(1).doc".
        if (i > 0) {
            first = mTitle.substring(0, i)
            endFix = mTitle.substring(i + 1)
        } else {
            first = mTitle
            endFix = "doc"
        }
        var path = PathResolver.getScanDocumentDir() + mTitle
        var file = File(path)
        var tag = 1
        // 文件已存在或数据库已有同名记录时，追加序号
        while (file.exists() || hasWordRecord(realm, mTitle, 1)) {
            mTitle = first + "(" + tag + ")." + endFix
            path = PathResolver.getScanDocumentDir() + mTitle
            file = File(path)
            tag++
        }

        // If the move fails, the record keeps the temp path and takes its file name as the title.
        // That way the stored title and wordPath always refer to the file that actually exists.
        if (mTempFilePath != path) {
            if (!FileUtils.move(File(mTempFilePath), File(path))) {
                mTitle = FileUtils.getFileName(mTempFilePath)
            } else {
                mTempFilePath = path
            }
        }
        // A random UUID string is used as the primary key. fileType 1 is the same value the loop
        // above checks, so records saved here take part in later duplicate checks.
        val mDbWord = realm.createObject(RealmWordBean::class.java, UUID.randomUUID().toString())
        mDbWord.title = mTitle // 存储名字
        mDbWord.fileType = 1
        mDbWord.wordPath = (mTempFilePath) // word最终存储路径
    }

    private fun uploadFilesAndConvert(activity: BaseBindingActivity<*>, files: List<String>, title: String, listener: VoidCallback) {
        // After merging, the PDF path is handed to RenameCallback as a successful completion,
        // together with the title and listener. A failed merge hides the loading view and shows a
        // toast.
        PdfTask(activity, files.toCollection(ArrayList()), PathResolver.getDocumentDir(), System.currentTimeMillis().toString() + "", object : MergeListener {
            override fun onStart() {
                activity.showLoadingView("转换中...", false)
            }

            override fun onComplete(success: Boolean, path: String) {
                if (success) {
                    RenameCallback(activity, title, listener).onComplete(true, path)
                } else {
                    activity.hideLoadingView()
                    ToastHelper.show(activity.getString(R.string.server_error))
                }
            }
        }).execute()
    }

    @JvmStatic
    fun convertFilesToWordDelayed(activity: Activity, files: List<String>, title: String, listener: StringCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // The call waits 500 ms on the main looper before starting. The conversion therefore
        // begins on the main thread, whatever thread called this method.
        Handler(Looper.getMainLooper()).postDelayed({
            runFileConversion(mActivity, files, title, listener)
        }, 500)
    }

    @JvmStatic
    fun convertFilesToDocumentDelayed(activity: Activity, files: List<String>, title: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // This has the same 500 ms main-thread delay as convertFilesToWordDelayed, but ends in
        // uploadFilesAndConvert.
        Handler(Looper.getMainLooper()).postDelayed({
            uploadFilesAndConvert(mActivity, files, title, listener)
        }, 500)
    }

    @JvmStatic
    fun convertPdfFile(activity: Activity, files: String, title: String, listener: VoidCallback) {
        val mActivity = activity as BaseBindingActivity<*>
        // files here is a single picture path for table OCR. It is started after the same 500 ms
        // main-thread delay.
        Handler(Looper.getMainLooper()).postDelayed({
            showLoadingAndConvert(mActivity, files, activity, title, listener)
        }, 500)
    }

    /**
     * The picture at filterPath is uploaded, and a handwriting-erase task (function 9014) is
     * posted with its URL. On success, base64toHand replaces the picture. Every failure hides the
     * loading view and calls onLoadFailed, so the caller always hears back.
     */
    @JvmStatic
    fun applyHandwriteErase(
        activity: Activity,
        mPicEditCropBean: PicEditCropBean,
        listener: BitmapLoadListener,
        isShowProgress: Boolean = true,
        type: Int = CameraExActivity.TYPE_SCAN_DOCUMENT
    ) {
        val baseBindingActivity = activity as BaseBindingActivity<*>
        // Pass isShowProgress = false when the caller already shows its own progress. Hiding the
        // loading view later is then a call on a view that was never shown.
        if (isShowProgress) {
            baseBindingActivity.showLoadingView("", false)
        }
        com.blankj.utilcode.util.LogUtils.e("看看当前去手写", mPicEditCropBean.filterPath, mPicEditCropBean.gaoqingPath)
        val strFilePath = mPicEditCropBean.filterPath
        ImageUploader.uploadImage(
            strFilePath,
            object : UploadCallback {
                override fun onSuccess(url: String) {
                    RxHttp
                        .postJson("/open/scan/task/go/handwritten/v2")
                        .add("functionId", 9014)
                        .add("img", url)
                        .add("removeType", "handwritten_erase")
                        .asResponse(BaseTaksBean::class.java)
                        .to(RxLife.to(activity as LifecycleOwner))
                        .subscribe(
                            { bean -> base64toHand(baseBindingActivity, bean, mPicEditCropBean, listener) },
                            {
                                baseBindingActivity.hideLoadingView()
                                ToastHelper.show(baseBindingActivity.getString(R.string.server_error))
                                listener.onLoadFailed()
                            }
                        )

                }

                override fun onFailure(msg: String?) {
                    // 图片上传失败
                    baseBindingActivity.hideLoadingView()
                    msg?.let { ToastHelper.show(it) }
                    listener.onLoadFailed()

                }

            }
        )
    }

    /**
     * The loading view is hidden first. The returned image is then decoded once and written over
     * filterPath, which means the original filtered picture on disk is replaced.
     */
    private fun base64toHand(activity: Activity, bean: BaseTaksBean, mPicEditCropBean: PicEditCropBean, listener: BitmapLoadListener) {
        (activity as BaseBindingActivity<*>).hideLoadingView()
        val resultBean: HandWriteBean? = bean.getData<HandWriteBean>()
        val base64Bytes = base64Decode(resultBean!!.image)
        val bitmap = BitmapFactory.decodeByteArray(base64Bytes, 0, base64Bytes.size)
        BitmapFileSaver.saveBitmap(bitmap, mPicEditCropBean.filterPath)
        //设置去手写后高清图路径
        if (mPicEditCropBean.gaoqingPath.isNullOrEmpty()) {
            val path = PathResolver.getScanDocumentDir()
            mPicEditCropBean.gaoqingPath = path + "picture-filter-" + System.currentTimeMillis() + ".jpg"
        }
        BitmapFileSaver.saveBitmap(bitmap, mPicEditCropBean.gaoqingPath)

        //设置当前滤镜图
        mPicEditCropBean.filterBitmap = bitmap
        listener.onBitmapLoaded(bitmap)

    }

    /** [convertFilesWithOrder] under the name the edit screen calls. */
    @JvmStatic
    fun forwardConvertWordAsync(
        activity: Activity, files: List<String>, title: String,
        funPage: String, funName: String, orderFrom: String, listener: VoidCallback
    ) = convertFilesWithOrder(activity, files, title, funPage, funName, orderFrom, listener)

    /** A finished PDF-to-Word task: its Word file offered for renaming and saved (see [saveWordAsync]). */
    @JvmStatic
    fun forwardConvertWordAsync(activity: Activity, bean: BaseTaksBean, title: String, listener: VoidCallback) =
        saveWordAsync(activity, bean, title, listener)

    /** A finished task's Word file written to a temp file, handed on by path (see [convertWordAsync]). */
    @JvmStatic
    fun convertWordFromBean(activity: Activity, bean: BaseTaksBean, title: String, listener: StringCallback) =
        convertWordAsync(activity, bean, title, listener)

    /**
     * This is the same as the bean overload of forwardConvertWordAsync: the Word file is written
     * to a temp file, offered for renaming, and saved in Realm.
     */
    @JvmStatic
    fun convertWordFromBeanWithCallback(activity: Activity, bean: BaseTaksBean, title: String, listener: VoidCallback) =
        saveWordAsync(activity, bean, title, listener)

    /** PDF-to-Word of an uploaded PDF (see [convertPdfToWordRemote]). */
    @JvmStatic
    fun forwardConvertWithParams(
        url: String, activity: Activity, title: String, funPage: String, funName: String, orderFrom: String,
        listener: VoidCallback
    ) = convertPdfToWordRemote(url, activity, title, funPage, funName, orderFrom, listener)

    /** [showLoadingAndConvert] for screens: table OCR of one picture into an .xls offered for renaming. */
    @JvmStatic
    fun showLoadingAndConvert(activity: Activity, file: String, title: String, listener: VoidCallback) =
        showLoadingAndConvert(activity as BaseBindingActivity<*>, file, activity, title, listener)

    /**
     * This gives callers outside this object the same title-and-fileType check that
     * saveUniqueWordFile uses inside the loop.
     */
    @JvmStatic
    fun hasSavedWordWithName(realm: Realm, title: String, fileType: Int): Boolean = hasWordRecord(realm, title, fileType)
}
