/*
 * Shows a centered XPopup dialog bound to pop_import_word with close, import and image actions,
 * matching ImportExcelXpopup apart from its layout, binding and fileType. The name and the hide
 * flag may be set before the popup is created. They are kept in fields and applied once onCreate
 * binds the view. Import and image taps dismiss the popup and then call the Listener, if one is
 * set.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin

import android.content.Context
import android.view.View
import app.ui.ViewUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.PopImportWordBinding
import com.lxj.xpopup.core.CenterPopupView

class ImportWordXpopup(context: Context) : CenterPopupView(context) {
    private var binding: PopImportWordBinding? = null

    var path: String = ""

    private var fileName: String = ""

    val fileType: Int = 1

    var beanId: String = ""

    private var listener: Listener? = null

    private var hideImport: Boolean = false

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_import_word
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
        // Updates the text only once the view is bound; before that, onCreate shows the stored
        // name.
        binding?.fileNameText?.text = value
    }

    fun setListener(value: Listener) {
        listener = value
    }

    fun setHideImport(value: Boolean) {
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

    fun onImageClick(view: View) {
        this.dismiss()
        listener?.onImageSelected()
    }

    override fun onCreate() {
        super.onCreate()
        this.binding = PopImportWordBinding.bind(popupImplView)
        // re-apply the values set before the view was created
        this.path = path
        this.setFileName(fileName)
        binding?.let { imp ->
            imp.closeView.setOnClickListener { onCloseClick(it) }
            imp.imagePdfOnly.setOnClickListener { onImageClick(it) }
            imp.importView.setOnClickListener { onImportClick(it) }
            // Applied here so that a hide flag set before creation takes effect on first display.
            ViewUtils.setVisible(imp.imagePdfOnly, hideImport)
        }
    }

    public interface Listener {
        fun onImportSelected()
        fun onImageSelected()
    }
}
