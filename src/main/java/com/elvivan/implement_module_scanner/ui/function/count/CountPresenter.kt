package com.elvivan.implement_module_scanner.ui.function.count

import app.routes.data.ApiPaths
import com.elvivan.module.bean.BaseTaksBean
import app.realm.ToastHelper
import com.rxjava.rxlife.lifeOnMain
import errors.ErrorUtils
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import javax.inject.Inject

/**
 * Counting of the count result screen: asks the server to count the objects of the chosen model in
 * an uploaded photo; the task's result is the JSON list of the boxes found (CountResult).
 */
class CountPresenter @Inject constructor() : BasePresenter<CountContract.TaskCallback>() {

    fun requestCount(url: String, modelType: String) {
        RxHttp.postJson(ApiPaths.takePicturesCountV2Path)
            .add("img", url)
            .add("modelType", modelType)
            .toObservableResponse(BaseTaksBean::class.java)
            .lifeOnMain(view.lifecycleOwner)
            .subscribe({ bean ->
                view.hideLoading()
                view.onTaskLoaded(bean)
            }) { err ->
                // A failed count closes the screen (the view gets no task) after telling why.
                view.hideLoading()
                ToastHelper.show(ErrorUtils.toUserMessage(err))
                view.onTaskLoaded(null)
            }
    }
}
