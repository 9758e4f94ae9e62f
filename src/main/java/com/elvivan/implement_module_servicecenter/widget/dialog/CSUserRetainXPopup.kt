/*
 * Shows a centered popup with two buttons: one dismisses the popup and then runs the optional
 * callback stored by setOnAgreementClickListener, and the other finishes all activities and exits
 * the app. The buttons do nothing until onCreate binds the inflated layout and registers this
 * popup as their shared click listener.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import AspectSupport.ClickThrottle
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.CsXpopupUserRetainBinding
import com.lxj.xpopup.core.CenterPopupView

class CSUserRetainXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {
    private var agreementClickListener: (() -> Unit)? = null

    fun setOnAgreementClickListener(listener: (() -> Unit)? = null) {
        this.agreementClickListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cs_xpopup_user_retain
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    @ClickThrottle
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start_app -> {
                // If no listener was set, the popup is simply dismissed.
                dismissWith {
                    agreementClickListener?.invoke()
                }
            }

            R.id.exit_app -> exitApp()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = CsXpopupUserRetainBinding.bind(popupImplView)
        binding.startApp.setOnClickListener(this)
        binding.exitApp.setOnClickListener(this)
    }

    @ClickThrottle
    private fun exitApp() {
        ActivityUtils.finishAllActivities()
        // Exiting waits 300 ms on the main looper, so the activity finishes requested above are
        // posted first.
        Handler(Looper.getMainLooper()).postDelayed({
            // 退出应用
            AppUtils.exitApp()
        }, 300)
    }
}
