package contract

import com.elvivan.module.common.bean.CheckMemberBean
import mvp.BaseView

/** Made-picture screen: login, member check, save the picture. */
interface LoginSaveContract {
    interface View : BaseView {
        /** Login finished and the switch config is applied (or cleared on failure). */
        fun onSwitchConfigLoaded()

        fun onCheckMemberSuccess(bean: CheckMemberBean)

        fun onSmsCodeSent()

        fun onProgress(progress: Int)

        /** The picture was saved at path under fileName. */
        fun onDownloadSuccess(path: String, fileName: String)

        /** Saving failed (or there was nothing to save). */
        fun showError()
    }

    interface Presenter {
        fun oneClickLogin(loginToken: String?)

        fun loginWithMobile(mobile: String?, code: String?)

        fun checkMember()

        fun sendSmsCode(mobile: String?)

        fun saveImage(imageUrl: String?)
    }
}
