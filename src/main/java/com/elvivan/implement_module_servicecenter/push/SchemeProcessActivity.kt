/*
 * Turns an incoming URI into in-app navigation and finishes at once. processScheme reads the
 * routePath, image_url, goods_id and isUninstall query parameters. It always requests the main
 * route first and then, if routePath is present, opens that route with a SchemeInfoBean. An intent
 * without data opens only the main route.
 */
package com.elvivan.implement_module_servicecenter.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import router.navigateTo
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import servicecenter.getMobClickAgentService
import servicecenter.getServiceCenter

class SchemeProcessActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processScheme(intent)
        finish()
    }

    fun processScheme(intent: Intent?) {
        intent?.data?.let { uri ->
            val routePath = uri.getQueryParameter("routePath")
            val imageUrl = uri.getQueryParameter("image_url")
            val goodsId = uri.getQueryParameter("goods_id")
            // toIntOrNull turns a non-numeric value such as "yes" into null, so the event is sent
            // only for a value that parses to 1.
            uri.getQueryParameter("isUninstall")?.let { isUninstall ->
                if (1 == isUninstall.toIntOrNull()) {
                    getMobClickAgentService()?.onEventObject(this, "fake_uninstall.click")
                }
            }

            // The bean keeps the full URI string as well as the three parsed parameters, any of
            // which may be null.
            val argBundle = bundleOf(
                "schemeInfoBean" to SchemeInfoBean(
                    uri.toString(),
                    routePath,
                    imageUrl,
                    goodsId
                )
            )
            // The main route is requested even when routePath is absent. The target route, if any,
            // is requested after it.
            navigateTo(getServiceCenter()!!.getConfig().mainRouterPath)
            routePath?.let { navigateTo(it, argBundle) }
            return
        }
        navigateTo(getServiceCenter()!!.getConfig().mainRouterPath)
    }
}
