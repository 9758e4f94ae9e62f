// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher): starts an Activity
// for its result through the AndroidX Activity Result API and hands back (resultCode, data).
package com.dylanc.activityresult.launcher

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class StartActivityLauncher(private val caller: ActivityResultCaller) {
    private var callback: ((Int, Intent?) -> Unit)? = null
    private val launcher: ActivityResultLauncher<Intent> =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            callback?.invoke(result.resultCode, result.data)
            callback = null
        }

    val context: Context
        get() = if (caller is Fragment) caller.requireContext() else caller as Context

    fun launch(intent: Intent, onActivityResult: (resultCode: Int, data: Intent?) -> Unit) {
        callback = onActivityResult
        launcher.launch(intent)
    }

    /** Starts [intent] and hands the whole [ActivityResult] to [callback]. */
    fun launch(intent: Intent, callback: androidx.activity.result.ActivityResultCallback<ActivityResult>) {
        launch(intent) { resultCode, data -> callback.onActivityResult(ActivityResult(resultCode, data)) }
    }

    /** Starts [clazz] with [extras] and hands back its result. */
    fun launch(clazz: Class<out android.app.Activity>, extras: android.os.Bundle?, onActivityResult: (resultCode: Int, data: Intent?) -> Unit) {
        launch(Intent(context, clazz).apply { if (extras != null) putExtras(extras) }, onActivityResult)
    }
}
