/*
 * Declares the contract between the identify screen and its presenter: the view shows a task
 * result or a message, and the presenter uploads an image with a style string.
 */
package com.elvivan.implement_module_scanner.ui.function.identify

import mvp.BaseView2
import mvp.BaseView3
import com.elvivan.module.bean.BaseTaksBean

class IdentifyContract {
    interface IdentifyView : BaseView3 {
        fun showResult(bean: BaseTaksBean?)
        override fun showMessage(message: String)
    }

    interface Presenter : BaseView2<IdentifyView?> {
        fun uploadImage(imagePath: String,style: String)
    }
}
