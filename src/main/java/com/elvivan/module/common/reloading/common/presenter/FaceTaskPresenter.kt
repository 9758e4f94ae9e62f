package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.V
import contract.FaceTaskContract
import i7.a_2
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorCode
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class FaceTaskPresenter @a_2 constructor() :
    BasePresenter<FaceTaskContract.FaceTaskView>(), FaceTaskContract.FaceTaskPresenterContract {

    override fun queryFaceTask(faceTaskId: Long) {
        RxHttp.postForm("/index/face/queryFaceTask")
            .add("task_id", faceTaskId)
            .asParser(FaceTaskCallback())
            .V(getView().getLifeScope())
            .subscribe(
                {
                    // The whole response body is an encoded string, so it is decoded before being
                    // parsed into ChangeFaceSuccessBean.
                    val faceTaskBean = GsonUtils.fromJson<ChangeFaceSuccessBean>(
                        TextDecoder.decodeText(it), object: TypeToken<ChangeFaceSuccessBean>() {}.type)
                    getView().onFaceTaskResult(faceTaskBean)
                },
                {
                    // Only the error code reaches the view, not the message.
                    getView().onFaceTaskError(it.getErrorCode())
                }
            )
    }

    /**
     * The parser yields the raw String so that decoding happens in the presenter.
     */
    class FaceTaskCallback: BeanResponseParser<String>()
}
