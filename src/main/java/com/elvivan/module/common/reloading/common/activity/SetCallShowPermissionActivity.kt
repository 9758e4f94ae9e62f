package com.elvivan.module.common.reloading.common.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivitySetCallShowPermissionBinding
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import me.charity.core.aop.AdGate
import me.charity.core.base.activity.BaseBindingActivity
import me.charity.core.ext.navigateAndFinish

/**
 * 来电秀权限界面: one row for each permission the call show needs (phone state for the call
 * listener, contacts for the caller's name, the floating window, the notification listener).
 * A granted row is hidden; once every row is granted the call-show success screen opens with this
 * screen's extras ("videoId", "videoCover", "pageFrom").
 */
class SetCallShowPermissionActivity : BaseBindingActivity<ActivitySetCallShowPermissionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("开启来电秀权限")
        val b = mBinding
        bindClickListeners(b.startCallPhonePermission, b.startContractPermission, b.startFloatWindowPermission, b.startNotificationPermission)
    }

    /** Permissions granted in the system settings are seen when the screen comes back. */
    override fun onResume() {
        super.onResume()
        refreshRows()
    }

    @AdGate
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_call_phone_permission -> request(SetCallShowPermissionGrantedCallback(this), *PHONE)
            R.id.start_contract_permission -> request(SetCallShowPermissionGrantedCallback(this), *CONTACTS)
            R.id.start_float_window_permission -> request(SetCallShowPermissionDeniedCallback(this), *FLOAT_WINDOW)
            R.id.start_notification_permission -> request(SetCallShowPermissionDeniedCallback(this), *NOTIFICATION)
        }
    }

    private fun request(callback: com.hjq.permissions.OnPermissionCallback, vararg permissions: String) {
        XXPermissions.with(this).permission(*permissions).request(callback)
    }

    /** Hides the granted rows and goes on to the success screen when none is left. */
    private fun refreshRows() {
        val b = mBinding
        b.callPhonePermissionLayout.isVisible = !XXPermissions.isGranted(this, *PHONE)
        b.contractPermissionLayout.isVisible = !XXPermissions.isGranted(this, *CONTACTS)
        b.floatWindowPermissionLayout.isVisible = !XXPermissions.isGranted(this, *FLOAT_WINDOW)
        b.notificationPermissionLayout.isVisible = !XXPermissions.isGranted(this, *NOTIFICATION)
        if (!isFinishing && ALL.all { XXPermissions.isGranted(this, it) }) {
            navigateAndFinish("/common/reloading/SetCallShowSuccessActivity", intent.extras, true)
        }
    }

    companion object {
        private val PHONE = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS)
        private val CONTACTS = arrayOf(Manifest.permission.READ_CONTACTS)
        private val FLOAT_WINDOW = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
        private val NOTIFICATION = arrayOf(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        private val ALL = PHONE + CONTACTS + FLOAT_WINDOW + NOTIFICATION

        /** Phone and contacts: the rows are refreshed with what was granted. */
        @JvmStatic
        fun onGrantedCallback(activity: SetCallShowPermissionActivity, permissions: List<String>, allGranted: Boolean) {
            activity.refreshRows()
        }

        /** Floating window and notification listener: a refusal is answered with where to turn them on. */
        @JvmStatic
        fun onDeniedCallback(activity: SetCallShowPermissionActivity, permissions: List<String>, allGranted: Boolean) {
            if (!allGranted) Toaster.show("请在系统设置中开启该权限")
            activity.refreshRows()
        }
    }
}
