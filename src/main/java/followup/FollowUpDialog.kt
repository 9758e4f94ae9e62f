package followup

import android.app.Activity
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import com.lxj.xpopup.XPopup

/**
 * Shown after a one-key login of an account without a bound phone: says the phone can be bound
 * later in the settings; either button goes on.
 */
object FollowUpDialog {
    fun show(activity: Activity, onDone: () -> Unit) {
        val popup = MessageXPopup(activity).apply {
            setMessage("登录成功", "绑定手机号后，换设备也能找回账号，可稍后在设置中绑定", "稍后", "知道了")
            setOnMessageClickListener { onDone() }
        }
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(popup).show()
    }
}
