package contract

import com.elvivan.module.common.bean.AIPaintTaskResultBean
import mvp.BaseView

/** Progress of an AI painting task. */
interface PaintProgressContract {
    interface View : BaseView {
        /** The task's state, or null when the request failed. */
        fun onPaintResult(result: AIPaintTaskResultBean?)
    }

    interface Presenter {
        fun queryPaintProgress(taskId: String)
    }
}
