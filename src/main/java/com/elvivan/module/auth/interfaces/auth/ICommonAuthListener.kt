package com.elvivan.module.auth.interfaces.auth

import androidx.activity.result.ActivityResult
import com.elvivan.export_module_servicecenter.bean.IntegralInfoBean

/**
 * Outcome of the check made before a paid function is used ([com.elvivan.module.auth.util.CommonAuthUtil]).
 */
interface ICommonAuthListener {
    /** The function may be used. */
    fun authSuccess()

    /** The check refused the function. */
    fun authFailed()

    /** The VIP page the check opened has closed with this result. */
    fun vipResult(result: ActivityResult)

    fun otherError()

    fun unLockFailed(it: Throwable)

    fun rewardExChangeSuccess()

    fun requestIntegralInfoSuccess(info: IntegralInfoBean)

    fun requestIntegralInfoFailed(it: Throwable)
}
