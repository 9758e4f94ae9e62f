package contract

import androidx.lifecycle.LifecycleOwner
import com.elvivan.module.common.bean.ChangeFaceSuccessBean
import mvp.BaseView

/** State of a submitted face-swap task. */
interface FaceTaskContract {
    interface FaceTaskView : BaseView {
        fun onFaceTaskResult(faceTaskBean: ChangeFaceSuccessBean?)

        /** The request failed; only its error code is passed on. */
        fun onFaceTaskError(errorCode: Int)

        fun getLifeScope(): LifecycleOwner = lifecycleOwner
    }

    interface FaceTaskPresenterContract {
        fun queryFaceTask(faceTaskId: Long)
    }
}
