/*
 * Declares the home tab's presenter and view pair: the presenter fetches banner and tool lists,
 * and the view receives each list to display.
 */
package com.elvivan.implement_module_scanner.ui.tab.home

import mvp.BaseView2
import mvp.BaseView3
import com.elvivan.module.bean.BannerBean
import com.elvivan.module.bean.ToolBean

class HomeContract {
    interface Presenter : BaseView2<View2> {
        fun loadBanners()
        fun loadTools()
    }

    interface View2 : BaseView3 {
        fun showBanners(items: List<BannerBean>)
        fun showTools(items: List<ToolBean>)
    }
}
