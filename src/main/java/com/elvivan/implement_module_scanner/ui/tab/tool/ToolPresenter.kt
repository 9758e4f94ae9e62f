/*
 * Fetches a list of tool entries over HTTP for a fixed scene id and passes it to the attached
 * view.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool

import com.elvivan.implement_module_scanner.bean.ToolsBean
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject
import com.rxjava.rxlife.life
import mvp.BasePresenter

class ToolPresenter @Inject constructor() : BasePresenter<ToolContract.ToolView>(), ToolContract.Presenter {
    override fun loadTools() {
        RxHttp.get("/open/common/scene/query/category/material")
            .add("sceneId", 9043)
            .asList(ToolsBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showTools(it)
            }, {
                // Failures are only printed, and the view gets no callback for them.
                it.printStackTrace()
            })
    }

}
