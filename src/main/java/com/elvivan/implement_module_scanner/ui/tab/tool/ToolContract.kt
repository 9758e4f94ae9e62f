/*
 * Declares a contract pairing a presenter that loads tools with a view that receives the
 * resulting, possibly null, tool list.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool

import com.elvivan.implement_module_scanner.bean.ToolsBean
import mvp.BaseView2
import mvp.BaseView3

class ToolContract {

    interface Presenter : BaseView2<ToolView> {

        fun loadTools()
    }

    interface ToolView : BaseView3 {
        fun showTools(tools: List<ToolsBean>?)
    }
}
