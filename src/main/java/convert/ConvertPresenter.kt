package convert

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.elvivan.module.bean.BaseTaksBean
import com.elvivan.module.bean.arealm.RealmOutFileBean
import com.elvivan.module.common.util.AppStorageDirs
import com.elvivan.module.common.util.OssUploader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import java.io.File

/**
 * Converts a file shared in from another app: uploads it, asks the server's conversion task for
 * the wanted type and writes the answer (base64) next to the scans.
 */
class ConvertPresenter : BasePresenter<ConvertContract.ConvertView>() {

    fun convertFile(bean: RealmOutFileBean, changeType: Int) {
        convert(bean, changeType, { path, name -> view.convertToWord(path, name, bean) }, { view.onConvertFailed(bean) })
    }

    companion object {
        /** The server's convertType for a target (1 PDF, 2 Word, 3 Excel, 4 PPT) and a source fileType (1 Word, 2 PDF, 3 Excel). */
        @JvmStatic
        fun convertType(changeType: Int, fileType: Int): String = when (changeType) {
            1 -> if (fileType == 3) "excelToPdf" else "wordToPdf"
            2 -> "pdfToWord"
            3 -> "pdfToExcel"
            else -> "pdfToPpt"
        }

        /** The extension of the converted file. */
        @JvmStatic
        fun extension(changeType: Int): String = when (changeType) {
            1 -> ".pdf"
            2 -> ".docx"
            3 -> ".xlsx"
            else -> ".pptx"
        }

        /**
         * Uploads the file (an http url is passed on as it is), converts it and saves the result;
         * done gets the saved path and the source's title without extension, on the main thread.
         */
        @JvmStatic
        fun convert(bean: RealmOutFileBean, changeType: Int, done: (String, String) -> Unit, failed: () -> Unit) {
            val title = bean.title ?: ""
            val name = if (title.contains(".")) title.substring(0, title.lastIndexOf(".")) else title
            val request = { url: String ->
                RxHttp.postJson("/open/scan/task/file/conversion/v2")
                    .add("fileUrl", url)
                    .add("convertType", convertType(changeType, bean.fileType))
                    .readTimeout(60000L)
                    .writeTimeout(60000L)
                    .connectTimeout(60000L)
                    .asResponse(BaseTaksBean::class.java)
                    .map { task ->
                        val target = AppStorageDirs.getDocumentDir() + name + "_" + System.currentTimeMillis() + extension(changeType)
                        if (!FileIOUtils.writeFileFromBytesByStream(target, EncodeUtils.base64Decode(task.result))) {
                            throw IllegalStateException("cannot write $target")
                        }
                        target
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ path -> done(path, name) }, { failed() })
            }
            val path = bean.path ?: ""
            if (path.startsWith("http")) {
                request(path)
                return
            }
            if (!File(path).isFile) {
                failed()
                return
            }
            OssUploader.getInstance().uploadFile(path, object : OssUploader.UploadCallback {
                override fun onStart() {}

                override fun onFailed(errorMessage: String) {
                    AndroidSchedulers.mainThread().scheduleDirect { failed() }
                }

                override fun onProgress(current: Long, total: Long) {}

                override fun onSuccess(ossUrl: String) {
                    request(ossUrl)
                }
            })
        }
    }
}
