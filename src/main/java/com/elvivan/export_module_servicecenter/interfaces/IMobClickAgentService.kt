/*
 * Declares an ARouter provider for reporting events, either as a custom event bean tied to an
 * Activity or as an event id with an optional attribute map.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_servicecenter.bean.CSCustomEventBean

import callback.SuccessCallback

interface IMobClickAgentService : IProvider {
    /**
     * Because isShow defaults to false and callback to null, callers may pass only the activity
     * and the bean.
     */
    fun onCustomEventUpload(
        activity: Activity, bean: CSCustomEventBean,
        isShow: Boolean = false, callback: SuccessCallback<String>? = null
    )

    fun onEventObject(context: Context, eventId: String, map: Map<String, Any>? = null)
}
