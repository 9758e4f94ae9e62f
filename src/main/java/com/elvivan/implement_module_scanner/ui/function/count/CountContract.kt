package com.elvivan.implement_module_scanner.ui.function.count

import mvp.BasePresenter
import mvp.BaseView
import com.elvivan.module.bean.BaseTaksBean

/**
 * View and presenter contract of the count screen.
 */
class CountContract {

    interface TaskCallback: BaseView {

        /**
         * The task may be null, so implementations must handle a missing task.
         */
        fun onTaskLoaded(task: BaseTaksBean?)

    }

    interface TextConfirmCallback: BasePresenter<TaskCallback> {

        fun onTextConfirmed(title: String, path: String)

    }

}
