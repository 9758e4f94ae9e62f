package com.elvivan.implement_module_scanner.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.implement_module_scanner.bean.RegionX
import com.elvivan.implement_module_scanner.bean.RichBean
import org.apache.commons.text.StringEscapeUtils

/**
 * Editor of recognised text: shows the text blocks it is given ([setDatas]) one line per row
 * ([mode] 2) or one block per paragraph, blocks apart by a blank line (mode 1), and hands the
 * edited blocks back as JSON ([json]) and the character count ([htmlLength]) to its listeners.
 * The line under the cursor is reported by its box ([setCallbackIdListener]).
 */
class RichEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface ImageClickListener {
        fun onImageClick()
        fun onImageSelected(imageUrl: String?)
    }

    interface OnImageClickListener {
        fun onImageClick(imageUrl: String?)
        fun onClick()
    }

    private var regions: List<RegionX> = emptyList()
    private var rendering = false
    private var textChange: ((String) -> Unit)? = null
    private var jsonListener: ((String) -> Unit)? = null
    private var lengthListener: ((String) -> Unit)? = null
    private var idListener: ((String) -> Unit)? = null
    private var imageListener: Any? = null

    private var shownMode = 2

    var mode: Int
        get() = shownMode
        set(value) {
            if (shownMode == value) return
            collect()
            shownMode = value
            render()
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!rendering) textChange?.invoke(s.toString())
            }
        })
    }

    /** [json]: a RichBean as JSON, escaped for a script string. */
    fun setDatas(json: String) {
        val bean = GsonUtils.fromJson(StringEscapeUtils.unescapeEcmaScript(json), RichBean::class.java)
        regions = bean.regions.orEmpty()
        shownMode = bean.mode
        render()
    }

    /** The edited text blocks as JSON, also handed to the JSON listener. */
    val json: String
        get() {
            collect()
            return GsonUtils.toJson(regions).also { jsonListener?.invoke(it) }
        }

    /** Characters of the text without line breaks, also handed to the length listener. */
    val htmlLength: Int
        get() = text.toString().replace("\n", "").length.also { lengthListener?.invoke(it.toString()) }

    fun setOnTextChangeListener(listener: (String) -> Unit) { textChange = listener }

    fun setCallbackJsonListener(listener: (String) -> Unit) { jsonListener = listener }

    fun setCallbackLengthListener(listener: (String) -> Unit) { lengthListener = listener }

    fun setCallbackIdListener(listener: (String) -> Unit) { idListener = listener }

    fun setImageClickListener(listener: ImageClickListener) { imageListener = listener }

    fun setImageClickListener(listener: OnImageClickListener) { imageListener = listener }

    /** Selects the text of the line with [boundingBox] ([select] 0), or clears the selection. */
    fun setLineSelect(boundingBox: String?, select: Int) {
        val rows = rows()
        val row = rows.indexOfFirst { it.first.boundingBox == boundingBox }
        if (row < 0 || select != 0) return setSelection(selectionEnd)
        setSelection(minOf(rows[row].second, length()), minOf(rows[row].second + rows[row].first.words.orEmpty().length, length()))
    }

    fun clearEditorFocus() {
        clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    /** The text holds no pictures: a tap only ends editing. */
    fun handleImageClick() = clearEditorFocus()

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (idListener == null || rendering) return
        rows().lastOrNull { it.second <= selStart }?.first?.boundingBox?.let { idListener?.invoke(it) }
    }

    private fun separator() = if (mode == 2) "\n" else "\n\n"

    private fun render() {
        rendering = true
        setText(regions.joinToString(separator()) { r ->
            r.lines.orEmpty().joinToString(if (mode == 2) "\n" else "") { it.words.orEmpty() }
        })
        rendering = false
    }

    /** Each line and where its text starts, as shown now. */
    private fun rows(): List<Pair<RegionX.Line, Int>> {
        val out = ArrayList<Pair<RegionX.Line, Int>>()
        var at = 0
        regions.forEachIndexed { i, r ->
            if (i > 0) at += separator().length
            r.lines.orEmpty().forEachIndexed { j, line ->
                if (j > 0 && mode == 2) at++
                out.add(line to at)
                at += line.words.orEmpty().length
            }
        }
        return out
    }

    /** Puts the edited text back into the lines: row by row, or block by block keeping each line's length. */
    private fun collect() {
        val lines = regions.flatMap { it.lines.orEmpty() }
        if (lines.isEmpty()) return
        if (mode == 2) {
            val rows = text.toString().split("\n")
            lines.forEachIndexed { i, line -> line.words = if (i == lines.size - 1) rows.drop(i).joinToString("\n") else rows.getOrElse(i) { "" } }
            return
        }
        val blocks = text.toString().split("\n\n")
        regions.forEachIndexed { i, r ->
            var rest = if (i == regions.size - 1) blocks.drop(i).joinToString("\n\n") else blocks.getOrElse(i) { "" }
            r.lines.orEmpty().forEachIndexed { j, line ->
                val n = if (j == r.lines!!.size - 1) rest.length else minOf(line.words.orEmpty().length, rest.length)
                line.words = rest.take(n)
                rest = rest.drop(n)
            }
        }
    }
}
