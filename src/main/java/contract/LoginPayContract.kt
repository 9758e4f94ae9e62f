package contract

import mvp.BaseView

/**
 * Pay-per-video screens (call show / wallpaper): login, order the video by WeChat Pay or Alipay,
 * then download it. View/Presenter: wallpaper screen; View2/Presenter2: call-show screen.
 */
interface LoginPayContract {
    interface View : BaseView {
        fun onCaptchaSent()

        fun showDownloadStart()

        fun updateDownloadProgress(progress: Int)

        fun onDownloadComplete()

        fun onDownloadFailed()

        fun onPaySuccess()

        /** Login finished and the switch config is applied (or cleared on failure). */
        fun onSwitchConfigLoaded()
    }

    interface View2 : BaseView {
        fun smsSent()

        fun showDownloadStart()

        fun setProgress(progress: Int)

        fun downloadSuccess()

        fun downloadError()

        fun paySuccess()

        /** Login finished and the switch config is applied (or cleared on failure). */
        fun switchConfigLoaded()
    }

    interface Presenter {
        fun sendSmsCode(mobile: String)

        fun loginByMobile(mobile: String, smsCode: String)

        fun oneClickLogin(token: String?)

        fun requestWechatOrder(videoId: Long)

        fun requestAlipayOrder(videoId: Long)

        fun downloadVideo(videoId: Long, videoUrl: String)
    }

    interface Presenter2 {
        fun sendSmsCode(mobile: String)

        fun loginWithMobile(mobile: String, smsCode: String)

        fun oneClickLogin(token: String?)

        fun downloadVideo(videoId: Long, videoUrl: String)

        fun payWithWechat(videoId: Long)

        fun payWithAlipay(videoId: Long)
    }
}
