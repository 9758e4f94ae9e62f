package integral

import com.elvivan.module.bean.BaseTaksBean
import mvp.BaseView

/**
 * A failed request of a points-gated job (recognition): the loading ends and the caller's fail path
 * takes over (it opens the points / purchase page with the server's error code).
 */
object IntegralHelper {
    interface Callback {
        fun onSuccess(bean: BaseTaksBean)

        fun onFail()
    }

    @JvmStatic
    fun handleError(view: BaseView, throwable: Throwable, callback: Callback) {
        view.hideLoading()
        callback.onFail()
    }
}
