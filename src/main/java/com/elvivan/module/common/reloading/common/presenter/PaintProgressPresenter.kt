/*
 * Asks the server for the progress of one AI painting task by its id, and passes the result to the
 * view.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.elvivan.module.common.bean.AIPaintTaskResultBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import contract.PaintProgressContract

class PaintProgressPresenter @Inject constructor() : BasePresenter<PaintProgressContract.View>(), PaintProgressContract.Presenter {

    override fun queryPaintProgress(taskId: String) {
        RxHttp.postForm("/index/Painting_make/getPaintingProgress")
            .add("data", taskId)
            .asResponse<AIPaintTaskResultBean>()
            .life(mView.lifecycleProvider)
            .subscribe({
                mView.onPaintResult(it)
            }, {
                // Any request failure is reported as a null result, so the view must treat null as
                // an error and cannot tell error types apart.
                mView.onPaintResult(null)
            })
    }
}
