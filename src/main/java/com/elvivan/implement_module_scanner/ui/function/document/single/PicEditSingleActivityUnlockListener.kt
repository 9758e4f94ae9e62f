/*
 * Turns IntegralView callbacks into a PDF export: hiding either loading state or a successful
 * unlock calls exportPdf, showLoading does nothing, and otherError keeps the interface default.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single

import RenmeRel.IntegralView

class PicEditSingleActivityUnlockListener(private val activity: PicEditSingleActivity) :
        IntegralView {
    override fun showLoading() {
    }

    override fun hideLoading() {
        activity.exportPdf()
    }

    override fun hideLoading2() {
        activity.exportPdf()
    }

    override fun unLockSuccess() {
        activity.exportPdf()
    }

    override fun otherError() {
        super.otherError()
    }
}
