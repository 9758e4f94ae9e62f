package page

import android.content.Context
import userinfo.UserInfoManager

/**
 * Keeps the account info JSON the login flow hands over (null clears it).
 */
fun Context.openPage(accountInfoJson: String?) {
    UserInfoManager.userInfoJsonStr = accountInfoJson ?: ""
}
