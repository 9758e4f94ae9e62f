/*
 * Runs as a short-lived activity when the app is re-entered. It marks the session as a member,
 * records page event CS_5 and may open the main route, then closes itself one second later.
 */
package com.elvivan.implement_module_servicecenter.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.ArouterHost
import app.ui.PageTracker
import com.blankj.utilcode.util.FfhhhmZWeTT8hZ5d8Trm
import com.blankj.utilcode.util.oRTecr1h5MeIRTrt6hRf_2
import provider.ServiceProvider
import session.UserSession
import tracking.PageConfig

class CSAlipayReturnActivity: Activity() {

    fun handleIntent(intent: Intent?) {
        UserSession.setMember(true)
        PageTracker.track(PageConfig.Param(eventId = "CS_5"), isFullScreenAd = false)
        // The list's size decides whether navigation happens. The size is also written through
        // FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra.
        val activityList = oRTecr1h5MeIRTrt6hRf_2.TU252meII4r2rd6vBfB1()
        FfhhhmZWeTT8hZ5d8Trm.n8FI2B84RdnhWdrv2Fra("processScheme activity size:${activityList.size}")
        // The main route is opened only when the list holds exactly one entry. The !! throws if
        // getServiceCenter returns null.
        if (activityList.size == 1)
            ArouterHost.navigate(this, ServiceProvider.getServiceCenter()!!.getConfig().mainRouterPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        // finish is posted 1000 ms later on the main looper instead of being called at once.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 1000)
    }
}
