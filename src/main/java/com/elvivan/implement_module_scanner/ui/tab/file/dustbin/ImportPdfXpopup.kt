/*
 * Shows a centered XPopup dialog bound to pop_import_pdf with six source actions: import, scan,
 * PDF, Word, image and other, plus close. Values set before display are kept in fields and pushed
 * into the binding in onCreate, because the binding does not exist until then. Every action
 * handler dismisses the popup first and then forwards the choice to the matching Listener method.
 * With a null listener, a tap just closes the popup.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin

import android.content.Context
import android.view.View
import app.ui.ViewUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.PopImportPdfBinding
import com.lxj.xpopup.core.CenterPopupView

class ImportPdfXpopup(context: Context) : CenterPopupView(context) {
    private var binding: PopImportPdfBinding? = null

    var path: String = ""

    private var fileName: String = ""

    /**
     * Fixed for each popup type: 2 here, 1 in ImportWordXpopup and 3 in ImportExcelXpopup.
     */
    val fileType: Int = 2

    var beanId: String = ""

    private var listener: Listener? = null

    private var hideImport: Boolean = false

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_import_pdf
    }

    public override fun getMaxHeight(): Int {
        return 0
    }

    public override fun getMaxWidth(): Int {
        return 0
    }

    fun getFileName(): String {
        return fileName
    }

    fun setFileName(value: String) {
        fileName = value
        binding?.fileNameText?.text = value
    }

    fun setListener(value: Listener) {
        listener = value
    }

    fun setHideImport(value: Boolean) {
        // The flag is stored so onCreate can apply it, and it is passed through unchanged: true
        // reaches ViewUtils.setVisible for imagePdfOnly as true.
        hideImport = value
        binding?.let { imp ->
            ViewUtils.setVisible(imp.imagePdfOnly, value)
        }
    }

    fun onCloseClick(view: View) {
        this.dismiss()
    }

    fun onImportClick(view: View) {
        this.dismiss()
        listener?.onImportSelected()
    }

    fun onScanClick(view: View) {
        this.dismiss()
        listener?.onScanSelected()
    }

    fun onPdfClick(view: View) {
        this.dismiss()
        listener?.onPdfSelected()
    }

    fun onOtherClick(view: View) {
        this.dismiss()
        listener?.onOtherSelected()
    }

    fun onWordClick(view: View) {
        this.dismiss()
        listener?.onWordSelected()
    }

    fun onImageClick(view: View) {
        this.dismiss()
        listener?.onImageSelected()
    }

    override fun onCreate() {
        super.onCreate()
        this.binding = PopImportPdfBinding.bind(popupImplView)
        // re-apply the values set before the view was created
        this.path = path
        // Routes the stored name through setFileName so the text view shows any name given before
        // creation.
        this.setFileName(fileName)
        binding?.let { imp ->
            imp.closeView.setOnClickListener { onCloseClick(it) }
            // Unlike the Excel and Word popups, imagePdfOnly here reports onPdfSelected, while a
            // separate imageView reports onImageSelected.
            imp.imagePdfOnly.setOnClickListener { onPdfClick(it) }
            imp.imageView.setOnClickListener { onImageClick(it) }
            imp.importView.setOnClickListener { onImportClick(it) }
            imp.wordView.setOnClickListener { onWordClick(it) }
            imp.scanView.setOnClickListener { onScanClick(it) }
            imp.otherView.setOnClickListener { onOtherClick(it) }
            ViewUtils.setVisible(imp.imagePdfOnly, hideImport)
        }
    }

    public interface Listener {
        fun onImportSelected()
        fun onScanSelected()
        fun onPdfSelected()
        fun onOtherSelected()
        fun onWordSelected()
        fun onImageSelected()
    }
}
