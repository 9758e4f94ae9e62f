package servicechat

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the online customer-service chat, with the user's mobile and the reason given in the
 * feedback form.
 */
fun openContactServiceIM(userMobile: String?, fromFeedback: Boolean, reason: String?) {
    ARouter.getInstance().build("/servicecenter/mine/ServiceIMActivity")
        .withString("userMobile", userMobile)
        .withBoolean("fromFeedback", fromFeedback)
        .withString("reason", reason)
        .navigation()
}
