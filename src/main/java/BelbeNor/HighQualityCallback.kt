/*
 * Receives either a request's result bean or an error code with a message.
 */
package BelbeNor

import com.elvivan.module.bean.GaoQingResultBean

interface HighQualityCallback {

    fun onSuccess(gaoQingResultBean: GaoQingResultBean)
    fun onError(errorCode: Int, errorMsg: String)
}
