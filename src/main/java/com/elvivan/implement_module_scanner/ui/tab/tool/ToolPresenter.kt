package com.elvivan.implement_module_scanner.ui.tab.tool

import com.elvivan.implement_module_scanner.bean.ToolsBean
import http.Http
import javax.inject.Inject
import lifecycle.bind
import mvp.BasePresenter

class ToolPresenter @Inject constructor() : BasePresenter<ToolContract.ToolView>(), ToolContract.Presenter {
    override fun loadTools() {
        // The request is bound to the view's lifecycle owner, so its result is tied to that
        // owner's lifecycle.
        Http.get("/open/common/scene/query/category/material")
            .param("sceneId", 9043)
            .asList(ToolsBean::class.java)
            .bind(view.bindLifecycleOwner())
            .subscribe {
                // The result list goes to the view unchanged.
                view.showTools(it)
            }
    }

}
