/*
 * Asks the server about one face task by posting its id. The string payload is passed through
 * TextDecoder.decodeText, parsed by Gson into a ChangeFaceSuccessBean and handed to the view. Any
 * failure reaches the view only as an error code.
 */
package com.elvivan.module.common.reloading.common.presenter

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import com.elvivan.module.common.util.TextDecoder
import com.rxjava.rxlife.life
import contract.FaceTaskContract
import javax.inject.Inject
import me.charity.core.net.BeanResponseParser
import me.charity.core.net.getErrorCode
import mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp

class FaceTaskPresenter @Inject constructor() :
    BasePresenter<FaceTaskContract.FaceTaskView>(), FaceTaskContract.FaceTaskPresenterContract {

    override fun queryFaceTask(faceTaskId: Long) {
        RxHttp.postForm("/index/face/queryFaceTask")
            .add("task_id", faceTaskId)
            .asParser(FaceTaskCallback())
            .life(getView().getLifeScope())
            .subscribe(
                {
                    // The decoded text must be JSON matching ChangeFaceSuccessBean, otherwise Gson
                    // throws inside this success callback instead of reaching onFaceTaskError.
                    val faceTaskBean = GsonUtils.fromJson<ChangeFaceSuccessBean>(
                        TextDecoder.decodeText(it), object: TypeToken<ChangeFaceSuccessBean>() {}.type)
                    getView().onFaceTaskResult(faceTaskBean)
                },
                {
                    getView().onFaceTaskError(it.getErrorCode())
                }
            )
    }

    /**
     * The parser is typed as String, so the success callback receives the raw body and does the
     * decoding itself.
     */
    class FaceTaskCallback: BeanResponseParser<String>()
}
