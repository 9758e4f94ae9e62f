/*
 * Groups the count screen's two view callbacks: one receives a loaded task, which may be null, and
 * the other a confirmed title and path.
 */
package com.elvivan.implement_module_scanner.ui.function.count

import mvp.BaseView2
import mvp.BaseView
import com.elvivan.module.bean.BaseTaksBean

/**
 * View and presenter contract of the count screen.
 */
class CountContract {

    interface TaskCallback: BaseView {

        fun onTaskLoaded(task: BaseTaksBean?)

    }

    interface TextConfirmCallback: BaseView2<TaskCallback> {

        fun onTextConfirmed(title: String, path: String)

    }

}
