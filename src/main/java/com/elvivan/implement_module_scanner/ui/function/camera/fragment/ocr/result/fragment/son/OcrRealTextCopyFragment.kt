/*
 * Shows one page's OCR text as selectable characters and words, and lets the user select
 * everything, copy the selection or export it to a document. A page arrives through setPage.
 * onSubmit either reuses the page's stored result or sends the cropped or original image path to
 * the presenter. setOcrResult then turns the lines of region[0] into wordBeans, hands them to the
 * selectable view and posts a character count under event "7". Bus events "16", "15" and "14"
 * select all, copy and export. Selection changes are reported as events "8" and "9". wordBeans is
 * shared by the builder, the event handlers and selectedText, and its cid and id fields decide how
 * the selected words are joined.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son

import receiver.BeanReceiver
import com.elvivan.module.common.util.DocumentOpener as FileOpener
import storage.PathResolver
import app.realm.ToastHelper
import android.text.TextUtils
import android.view.View
import callback.ExportCallback as MergeCallback
import chartype.isChinese
import chartype.isEnglish
import chartype.isNumber
import com.elvivan.implement_module_scanner.bean.OCRSelectModeWordBean
import com.elvivan.implement_module_scanner.bean.OcrResultBean
import com.elvivan.implement_module_scanner.bean.PageNewBean
import com.elvivan.implement_module_scanner.databinding.FragmentOcrRealTextBinding
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity
import com.elvivan.implement_module_scanner.widget.CustomSelectTextView
import com.elvivan.lib_pdf.model.TextToWordOptions
import com.elvivan.lib_pdf.model.TextToWordParagraphOptions
import com.luck.picture.lib.utils.DateUtils
import contract.OcrResultContract
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import mvp.OcrSubmitPresenter
import com.blankj.utilcode.util.ClipboardUtils
import android.os.SystemClock
import com.elvivan.lib_pdf.util.WordExportTask as ExportWordTask
import tag.MethodTag as Track
import java.util.regex.Pattern

@AndroidEntryPoint
class OcrRealTextCopyFragment : BaseModuleFragment<FragmentOcrRealTextBinding, OcrResultContract.View, OcrSubmitPresenter>(), OcrResultContract.View,
    BeanReceiver<PageNewBean> {

    /**
     * Set by initData. Until then messageEventBusMain ignores every event.
     */
    private var isViewReady = false
    private var resultActivity: OcrNewResultActivity? = null
    /**
     * Supplied through setPage and holds both the OCR result and the cached textCount. When it is
     * null the event handlers return early, but submitImage dereferences it with !! and throws.
     */
    private var page: PageNewBean? = null
    /**
     * Flat list of single characters and merged letter or digit runs, built by buildWordList. The
     * selection flags live on these beans and are read by updateSelectAllState and selectedText.
     */
    val wordBeans = ArrayList<OCRSelectModeWordBean>()

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Requires the host to be an OcrNewResultActivity; any other host type makes this cast
        // throw.
        resultActivity = activity as OcrNewResultActivity?
        isViewReady = true
        setupViews()
    }

    private fun setupViews() {
        binding.recyclerView.setListener(object : CustomSelectTextView.Listener {
            override fun onStartSelect() {
                SystemClock.sleep(50)
            }

            override fun onEndSelect() {
                SystemClock.sleep(50)
            }

            override fun onSelectChanged() {
                // Re-broadcasts the "any selected" and "all selected" flags after every selection
                // change.
                updateSelectAllState()
            }
        })
        binding.guideShown.setListener(binding.recyclerView)
    }

    override fun destroyView() {
    }

    override fun setPage(bean: PageNewBean) {
        page = bean
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        if (!isResumed) return
        if (!isViewReady) return
        when (messageEvent.type) {
            "16" -> {
                // "16" carries a Boolean that selects or clears every bean. The flags are changed
                // in place, the view is invalidated to redraw, and "8" echoes the new state.
                val select = messageEvent.data as Boolean
                for (wordBean in wordBeans) {
                    wordBean.isSelected = select
                }
                binding.recyclerView.invalidate()
                sendEvent(
                    MessageEvent(
                        "8",
                        select
                    )
                )
            }
            "14" -> {
                if (!isResumed) return
                // Export needs region[0] with a non-empty regions list. Without it the event is
                // dropped silently, before exportToPdf could show its empty-selection toast.
                val ocrBean = page?.ocrBean
                if (ocrBean == null || ocrBean.region.isNullOrEmpty()) {
                    return
                }
                val regions = ocrBean.region!![0].regions
                if (regions.isNullOrEmpty()) {
                    return
                }
                exportToPdf()
            }
            "15" -> {
                val ocrBean = page?.ocrBean
                if (ocrBean == null || ocrBean.region.isNullOrEmpty()) {
                    return
                }
                val regions = ocrBean.region!![0].regions
                if (regions.isNullOrEmpty()) {
                    return
                }
                // When no bean is selected, nothing is copied and no toast is shown.
                val text = selectedText
                if (!TextUtils.isEmpty(text)) {
                    ClipboardUtils.copyText(text)
                    ToastHelper.show("复制成功")
                }
            }
        }
    }

    /**
     * count tallies the selected beans: "8" reports whether any bean is selected and "9" whether
     * all are. With an empty list, count 0 equals size 0, so "9" is true while "8" is false.
     */
    private fun updateSelectAllState() {
        var count = 0
        var isSelectAll = false
        for (wordBean in wordBeans) {
            if (wordBean.isSelected) {
                count++
                isSelectAll = true
            }
        }
        sendEvent(
            MessageEvent(
                "8",
                isSelectAll
            )
        )
        sendEvent(
            MessageEvent(
                "9",
                count == wordBeans.size
            )
        )
    }

    /**
     * "7" carries either the character count or a failure message string, so its receivers get
     * both types.
     */
    private fun postEvent(data: Any?) {
        sendEvent(MessageEvent("7", data))
    }

    override fun onSubmit() {
        submitImage()
    }

    override fun refreshOcrResult() {
        // Re-applies a stored result without calling the presenter, and does nothing before a
        // result exists.
        if (null != page?.ocrBean) {
            setOcrResult(page?.ocrBean)
        }
    }

    override fun setOcrResult(bean: OcrResultBean?) {
        // The loading popup from the submit is dismissed on both success and failure.
        val loadingPopup = resultActivity?.loadingPopup
        loadingPopup?.dismiss()
        if (bean == null) {
            postEvent("识别结果：识别失败")
        } else {
            binding.skipSplash.visibility = View.VISIBLE
            page?.ocrBean = bean
            buildWordList()
            // -1 marks a count not yet computed; any other value, including 0, is kept as it is.
            if (page?.textCount == -1) {
                updateTextCount()
            }
            postEvent(page?.textCount)
        }
    }

    /**
     * Only region[0] is read, and a missing or empty region list yields no beans. The global
     * index always equals wordBeans.size, so wordBeans[index - 1] is the bean added last.
     */
    private fun buildWordList() {
        // Cleared first, so a repeated result from refreshOcrResult or onSubmit rebuilds the list
        // instead of appending to it.
        wordBeans.clear()
        val ocrBean = page?.ocrBean
        val regions = ocrBean?.region?.firstOrNull()?.regions

        // 总数
        var index = 0
        regions?.forEachIndexed { cId, regionsBean ->
            val lines = regionsBean.lines
            if (lines == null || lines.isEmpty()) {
                return@forEachIndexed
            }

            for (line in lines) {
                // A line with no CJK ideograph and no Latin letter, such as "123" or "--", is
                // skipped whole. It produces no beans, although updateTextCount still counts its
                // characters.
                val p = Pattern.compile("[\\u4E00-\\u9FA5]|[a-zA-Z]")
                val m = p.matcher(line.words)
                if (!m.find()) {
                    continue
                }

                val sb = StringBuilder(line.words)
                // id is the character offset within the line, and a merged bean keeps the offset
                // of its first character. cid is the region's position and is shared by every line
                // of that region.
                var id = 0
                while (id < sb.length) {
                    val clean = sb.substring(id, id + 1)
                    if (isChinese(clean)) {
                        val wordBean = OCRSelectModeWordBean()
                        wordBean.index = index
                        wordBean.word = clean
                        wordBean.id = id
                        wordBean.cid = cId
                        wordBean.type = OCRSelectModeWordBean.TYPE_CHINESE
                        wordBeans.add(wordBean)
                        index++
                    } else if (isEnglish(clean)) {
                        // 同一行内连续的英文字母合并为一个词
                        if (index > 0 && id > 0 && isEnglish(wordBeans[index - 1].word!!)) {
                            // id > 0 means an earlier character of this same line produced the
                            // previous bean, so a run never joins across lines. For example, "ab"
                            // at the start of a line gives one bean "ab" with id 0.
                            val wordBean = wordBeans[index - 1]
                            wordBean.word += clean
                        } else {
                            val wordBean = OCRSelectModeWordBean()
                            wordBean.index = index
                            wordBean.word = clean
                            wordBean.id = id
                            wordBean.cid = cId
                            wordBean.type = OCRSelectModeWordBean.TYPE_EN
                            wordBeans.add(wordBean)
                            index++
                        }
                    } else if (isNumber(clean)) {
                        // Digits merge the same way, so "12" becomes one TYPE_NUMBER bean with the
                        // id of the "1".
                        if (index > 0 && id > 0 && isNumber(wordBeans[index - 1].word!!)) {
                            val wordBean = wordBeans[index - 1]
                            wordBean.word += clean
                        } else {
                            val wordBean = OCRSelectModeWordBean()
                            wordBean.index = index
                            wordBean.word = clean
                            wordBean.id = id
                            wordBean.cid = cId
                            wordBean.type = OCRSelectModeWordBean.TYPE_NUMBER
                            wordBeans.add(wordBean)
                            index++
                        }
                    } else {
                        val wordBean = OCRSelectModeWordBean()
                        wordBean.index = index
                        wordBean.word = clean
                        wordBean.id = id
                        wordBean.cid = cId
                        // Spaces become TYPE_EMPTY beans; punctuation and any other characters
                        // become TYPE_OTHER, one bean per character.
                        wordBean.type =
                            if (clean.contains(" ")) OCRSelectModeWordBean.TYPE_EMPTY else OCRSelectModeWordBean.TYPE_OTHER
                        wordBeans.add(wordBean)
                        index++
                    }
                    // Steps one UTF-16 unit at a time, so a supplementary character yields two
                    // single-unit beans.
                    id++
                }
            }
        }
        binding.recyclerView.setDatas(wordBeans)
    }

    /**
     * Counts every UTF-16 unit of every line in region[0], spaces and letter-free lines included,
     * so lines "ab" and "12" give 4. This can differ from wordBeans.size, which merges runs and
     * skips letter-free lines.
     */
    private fun updateTextCount() {
        val ocrBean = page?.ocrBean
        val region = ocrBean?.region
        val sb = StringBuffer()

        // 总数
        val regions = region?.firstOrNull()?.regions
        if (regions != null) {
            for (regionsBean in regions) {
                val lines = regionsBean.lines
                if (lines != null) {
                    for (line in lines) {
                        sb.append(line.words)
                    }
                }
            }
        }
        page?.textCount = sb.toString().length
    }

    private fun submitImage() {
        // A stored result short-circuits here, so the image is submitted only while ocrBean is
        // null.
        if (null != page?.ocrBean) {
            setOcrResult(page?.ocrBean)
            return
        }
        resultActivity?.prepareSubmit()
        postEvent(page?.textCount)
        // 提交图片
        val path: String = if (page?.cropBean != null) {
            page!!.cropBean!!.getCropFilePath(requireContext())
        } else {
            page?.imagePath!!
        }
        // write set to true selects submitWrite; null or false uses submitNew.
        if (page?.write == true) {
            presenter.submitWrite(path)
        } else {
            presenter.submitNew(path)
        }
    }

    @Track("order_from_ocr")
    private fun exportToPdf() {
        var text = this.selectedText
        if (TextUtils.isEmpty(text)) {
            ToastHelper.show("请选择要导出的内容")
            return
        }
        // Splits the selection at its newlines, which selectedText puts at region changes, and
        // drops trailing empty pieces. Each piece becomes a paragraph holding a single text run.
        val lines = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val content = java.util.ArrayList<TextToWordParagraphOptions>()
        for (line in lines) {
            val paragraph = TextToWordParagraphOptions()
            val textBeans: MutableList<TextToWordOptions> = java.util.ArrayList<TextToWordOptions>()
            val textToWordBean = TextToWordOptions()
            textToWordBean.text = line
            textBeans.add(textToWordBean)
            paragraph.list = textBeans
            content.add(paragraph)
        }
        // Writes to the temp directory under a fixed prefix plus the current date. onComplete
        // opens the file on success or shows a failure toast.
        ExportWordTask(
            content,
            PathResolver.getTempFileDir(),
            "样例应用-" + DateUtils.getYearDataFormat(System.currentTimeMillis()),
            object : MergeCallback {
                override fun onStart() {
                    showLoading("制作中")
                }

                override fun onComplete(success: Boolean, file: String?) {
                    dismissLoading()
                    if (success) {
                        FileOpener.openFile(requireContext(), file)
                    } else {
                        ToastHelper.show("制作失败")
                    }
                }
            }).execute()
    }

    /**
     * Joins the selected beans in list order. It adds a newline when the region (cid) changes, a
     * space when the offset is not the previous id + 1, and nothing otherwise. For example, 中(cid
     * 0, id 0), 文(0, 1), 好(0, 3), 再(1, 0) gives "中文 好\n再". A new line in the same region starts at
     * id 0, so it is joined with a space.
     */
    private val selectedText: String
        get() {
            var last: OCRSelectModeWordBean? = null
            var selectedCount = 0
            val sb = StringBuilder()
            val length = wordBeans.size
            for (i in 0 until length) {
                val bean = wordBeans[i]
                if (bean.isSelected) {
                    if (selectedCount == 0) {
                        selectedCount++
                        sb.append(bean.word)
                    } else {
                        if (last!!.cid != bean.cid) {
                            sb.append("\n").append(bean.word)
                        } else if (last.id + 1 != bean.id) {
                            sb.append(" ").append(bean.word)
                        } else {
                            sb.append(bean.word)
                        }
                    }
                    last = bean
                }
            }
            return sb.toString()
        }
}
