/*
 * Shows a centered XPopup dialog bound to pop_import_excel with a close action, an import action
 * and an image action on imagePdfOnly. Callers may set the file name, the hide flag and the
 * listener before the view exists. Those values are held in fields and applied to the binding in
 * onCreate. Each action dismisses the dialog and then reports the choice through Listener.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.dustbin

import android.content.Context
import android.view.View
import app.ui.ViewUtils
import com.elvivan.implement_module_scanner.R
import com.elvivan.implement_module_scanner.databinding.PopImportExcelBinding
import com.lxj.xpopup.core.CenterPopupView

class ImportExcelXpopup(context: Context) : CenterPopupView(context) {
    /**
     * Stays null until onCreate binds the inflated popup view, so setters called before then only
     * store their value.
     */
    private var binding: PopImportExcelBinding? = null

    var path: String = ""

    private var fileName: String = ""

    val fileType: Int = 3

    var beanId: String = ""

    private var listener: Listener? = null

    private var hideImport: Boolean = false

    public override fun getImplLayoutId(): Int {
        return R.layout.pop_import_excel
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
        hideImport = value
        binding?.let { imp ->
            ViewUtils.setVisible(imp.imagePdfOnly, value)
        }
    }

    fun onCloseClick(view: View) {
        this.dismiss()
    }

    fun onImportClick(view: View) {
        // Dismissal is requested before the listener is called. With no listener set, the tap only
        // closes the popup.
        this.dismiss()
        listener?.onImportSelected()
    }

    fun onImageClick(view: View) {
        this.dismiss()
        listener?.onImageSelected()
    }

    override fun onCreate() {
        super.onCreate()
        this.binding = PopImportExcelBinding.bind(popupImplView)
        // re-apply the values set before the view was created
        this.path = path
        this.setFileName(fileName)
        binding?.let { imp ->
            imp.closeView.setOnClickListener { onCloseClick(it) }
            imp.imagePdfOnly.setOnClickListener { onImageClick(it) }
            imp.importView.setOnClickListener { onImportClick(it) }
            // Re-applies a hide flag given before creation, because setHideImport could not reach
            // the view at that time.
            ViewUtils.setVisible(imp.imagePdfOnly, hideImport)
        }
    }

    public interface Listener {
        fun onImportSelected()
        fun onImageSelected()
    }
}
