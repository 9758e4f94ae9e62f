package common

import android.content.Context
import servicecenter.getUserOperateService

/** After a paid order: asks the user service whether the user is a member now (it reads the server's answer). */
object VipInfoRefresher {
    fun refresh(context: Context) {
        getUserOperateService()?.isVipValid()
    }
}
