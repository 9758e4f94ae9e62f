/*
 * Runs a foreground service that watches phone call state, shows a floating incoming-call view
 * while the phone rings and lets that view answer or end the call. Call state comes from the
 * ACTION_PHONE_STATE_CHANGED broadcast receiver and from a TelephonyCallback on API 31 and up or a
 * PhoneStateListener below it, and both paths end in handleCallState. onCreate sets up
 * CallNotificationManager before any source is registered, and onDestroy removes each
 * registration. answerCall and endCall try TelecomManager first, then fall back to sending a
 * headset-hook key to the telecom media session.
 */
package com.elvivan.module.common.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.telecom.TelecomManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.android.internal.telephony.ITelephony
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.elvivan.module.common.util.ContactNameLookup
import com.elvivan.module.common.util.PermissionUtils
import com.elvivan.module.common.widget.call.CallNotificationManager
import com.elvivan.module.common.widget.call.FloatingCallShow
import com.elvivan.module.res.R

import me.charity.core.ext.getString2

class PhoneListenerService : Service(), FloatingCallShow.CallActionListener {

    private lateinit var telephonyManager: TelephonyManager
    private lateinit var telecomManager: TelecomManager
    private lateinit var callNotificationManager: CallNotificationManager
    /**
     * Assigned only below API 31, which is why onDestroy touches it only on that branch.
     */
    private lateinit var phoneStateListener: PhoneStateListener
    /**
     * Assigned only on API 31 and up, and only when call-state permission is granted, so onDestroy
     * checks isInitialized before unregistering it.
     */
    private lateinit var myPhoneCallStateApi31Listener: PhoneCallStateApi31Listener


    /**
     * 响应电话状态广播
     */
    private val phoneStateReceiver = object : BroadcastReceiver() {
        // Turns the broadcast's string state into the integer CALL_STATE constants so the receiver
        // can share handleCallState with the listeners.
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils.d("接收到来电广播！！！")
            if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return

            // 获取电话状态和号码
            val extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)

            // May be null when the broadcast carries no number, and the null is passed on
            // unchanged.
            val extraNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)

            val state = when (extraState) {

                /**
                 * 当话机上来电，处于响铃或正在上来电页面时，为响铃状态 (CALL_STATE_RINGING)。
                 */
                TelephonyManager.EXTRA_STATE_RINGING -> {
                    TelephonyManager.CALL_STATE_RINGING
                }

                /**
                 * 当正在通话时，是摘机状态 (CALL_STATE_OFFHOOK)。
                 */
                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    TelephonyManager.CALL_STATE_OFFHOOK
                }

                /**
                 * 当来电结束时，不管刚才是在打电话还是未接，都是待机状态 (CALL_STATE_IDLE)
                 */
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    TelephonyManager.CALL_STATE_IDLE
                }

                else -> {
                    TelephonyManager.CALL_STATE_IDLE
                }
            }
            /**
             * 转发给处理方法
             */
            handleCallState(state, extraNumber)
        }
    }

    /**
     * Order matters here: callNotificationManager must exist before any listener or receiver can
     * call handleCallState, and telephonyManager must be set before registerCallStateListener uses
     * it.
     */
    override fun onCreate() {
        super.onCreate()
        /**
         * 初始化来电秀管理器
         */
        callNotificationManager = CallNotificationManager.getInstance()
        // The service is passed in both arguments, and it implements
        // FloatingCallShow.CallActionListener, so the view's buttons can reach answerCall and
        // endCall.
        callNotificationManager.init(this, this)


        /**
         * 电话管理类(行为触发)
         */
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        /**
         * 电话管理类(行为影响)
         */
        telecomManager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

        /**
         * 注册来电状态监听器
         */
        registerCallStateListener()

        /**
         * 注册电话状态接收器
         */
        registerReceiver(phoneStateReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))

    }

    /**
     * Api31即Android12及以上需要对不同的监听器进行区分监听
     */
    @RequiresApi(Build.VERSION_CODES.S)
    inner class PhoneCallStateApi31Listener : TelephonyCallback(), TelephonyCallback.CallStateListener {
        /**
         * TelephonyCallback gives no number, so the contact lookup in handleCallState receives
         * null on this path.
         */
        override fun onCallStateChanged(state: Int) {
            LogUtils.d("监听到来电广播！！！")
            handleCallState(state, null)
        }
    }

    /**
     * Api31以下(即Android12以下)
     */
    @Suppress("DEPRECATION")
    inner class LegacyPhoneStateListener : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String) {
            super.onCallStateChanged(state, phoneNumber)
            LogUtils.d("监听到来电广播！！！")
            // The number from this callback is passed on, so the lookup can find a contact name
            // below API 31.
            handleCallState(state, phoneNumber)
        }
    }


    /**
     * 注册来电状态监听器
     */
    @Suppress("DEPRECATION")
    private fun registerCallStateListener() {
        // On API 31 and up the callback is registered only with permission; without it, the
        // broadcast receiver is the only source of call state. Callbacks run on mainExecutor, so
        // handleCallState runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.canListenCallState(this)) {
                myPhoneCallStateApi31Listener = PhoneCallStateApi31Listener()
                telephonyManager.registerTelephonyCallback(mainExecutor, myPhoneCallStateApi31Listener)
            }
        } else {
            phoneStateListener = LegacyPhoneStateListener()
            // Below API 31 the listener is registered without a permission check, so
            // phoneStateListener is always assigned on this branch.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * 处理电话状态变化
     */
    private fun handleCallState(state: Int, phoneNumber: String?) {
        when (state) {
            /**
             * 来电响铃
             */
            TelephonyManager.CALL_STATE_RINGING -> {
                // The floating view appears only when the overlay permission check passes, but
                // onRinging is still called either way.
                if (PermissionUtils.canShowFloatingCall(this)) {
                    /**
                     * 查询来电人的联系姓名
                     */
                    val contactName = ContactNameLookup.findContactName(this, phoneNumber)
                    /**
                     * 展示来电悬浮窗
                     */
                    callNotificationManager.showCallView(contactName, phoneNumber)
                }
                // Runs on every ringing event, whether or not the floating view was shown.
                callNotificationManager.onRinging()
            }

            /**
             * 已接电话或者通话中，关闭来电悬浮窗
             */
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // OFFHOOK means the call was picked up, here or elsewhere, so the floating view is
                // no longer needed.
                callNotificationManager.dismiss()
            }

            /**
             * 待机状态下，关闭来电悬浮窗
             */
            TelephonyManager.CALL_STATE_IDLE -> {
                callNotificationManager.dismiss()
            }
        }
    }

    /**
     * 实现接听电话的抽象方法
     */
    @SuppressLint("MissingPermission")
    override fun answerCall() {
        // 先显示来电界面（系统默认界面）
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            // Passing false opens the system in-call screen without the dialpad.
            telecomManager.showInCallScreen(false)
        }
        // acceptRingingCall exists only from API 26, and it needs ANSWER_PHONE_CALLS; otherwise a
        // headset-hook press is simulated instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && XXPermissions.isGranted(
                this,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        ) {
            /**
             * 安卓8及以上且有权限时直接接听电话
             */
            telecomManager.acceptRingingCall()
        } else {
            /**
             * 安卓8以下或无权限时进入此处，模拟接听
             */
            dispatchHeadsetMediaKey(true)
        }
    }


    /**
     * 实现结束电话的抽象方法
     */
    @SuppressLint("PrivateApi", "MissingPermission")
    override fun endCall() {
        // TelecomManager.endCall exists only from API 28. On the fallback branch both the
        // simulated long press and the reflective ITelephony call run, one after the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && XXPermissions.isGranted(
                this,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        ) {
            /**
             * 安卓9及以上且有权限时直接结束电话
             */
            telecomManager.endCall()
        } else {
            /**
             * 安卓9以下或无权限时模拟结束
             */
            dispatchHeadsetMediaKey(false)
            /**
             * 尝试通过反射获取电话服务结束通话
             */
            try {
                // 获取ServiceManager的服务
                val c = Class.forName("android.os.ServiceManager")
                // Looks up the hidden ServiceManager.getService through reflection to get the
                // binder registered as "phone".
                val getServiceMethod = c.getMethod("getService", String::class.java)
                val o = getServiceMethod.invoke(null, "phone")

                // 名称是"phone"的服务对象
                val b = ITelephony.Stub.asInterface(o as IBinder)
                // Any failure here is caught and only printed, for example a missing class or a
                // null binder that fails the cast.
                b.endCall()
            } catch (e: Exception) {
                //处理异常
                e.printStackTrace()
            }
        }
    }

    /**
     * 模拟按下耳机键
     */
    private fun dispatchHeadsetMediaKey(isAnswer: Boolean) {
        // getActiveSessions works only while NotificationUseService is enabled as a notification
        // listener; otherwise it throws and the catch below logs it.
        val mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        try {
            val ccn = ComponentName(this, NotificationUseService::class.java)
            val controllers: List<MediaController> = mediaSessionManager.getActiveSessions(ccn)
            for (controller in controllers) {
                // Only the telecom session gets the key, and the loop stops after the first match.
                if (controller.packageName == "com.android.server.telecom") {
                    if (isAnswer) {
                        // Answering sends a plain key-down, which telecom reads as a short press
                        // of the headset button.
                        controller.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
                    } else {
                        // Ending sends a key-down with repeat count 1 and FLAG_LONG_PRESS, so
                        // telecom reads it as a held headset button rather than a short press.
                        val uptimeMillis = SystemClock.uptimeMillis()
                        controller.dispatchMediaButtonEvent(
                            KeyEvent(
                                uptimeMillis,
                                uptimeMillis,
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_HEADSETHOOK,
                                1,
                                0,
                                KeyCharacterMap.VIRTUAL_KEYBOARD,
                                0,
                                KeyEvent.FLAG_LONG_PRESS,
                                InputDevice.SOURCE_KEYBOARD
                            )
                        )
                    }
                    // The key-up finishes the press in both cases.
                    controller.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                    LogUtils.e("$this headset sent to tel")
                    // 只处理第一个电话会话
                    break
                }
            }
        } catch (ignored: Exception) {
            // Any exception from the session lookup or dispatch ends up here and is logged as a
            // missing notification-access grant.
            LogUtils.e("$this Permission error, Access to notification not granted to the app.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        /**
         * 注销监听器
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 未获得权限时监听器没有注册
            if (::myPhoneCallStateApi31Listener.isInitialized) {
                telephonyManager.unregisterTelephonyCallback(myPhoneCallStateApi31Listener)
            }
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
        // The receiver was registered unconditionally in onCreate, so it is always unregistered
        // here.
        unregisterReceiver(phoneStateReceiver)
        // true also removes the foreground notification.
        stopForeground(true)
    }

    /**
     * 服务启动执行前台服务
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("来电秀服务已启动！！！")
        // Notification id 1 is reused on every start, so repeated starts replace the notification
        // rather than adding another one.
        startForeground(1, createForegroundNotification())
        // Returns whatever restart mode the base Service returns.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 创建前台服务的通知
     */
    private fun createForegroundNotification(): Notification {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The app name string serves as the channel id, the channel name prefix and the
        // notification title.
        val notifyId = getString2(this, R.string.build_app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notifyId,
                notifyId + "来电秀",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = notifyId + "来电秀"
            // Runs on every start, and calling it again with an existing channel id does not
            // change the channel's importance.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(this, notifyId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(notifyId)
        builder.setContentText(notifyId + "正在守护来电秀")
        builder.setWhen(System.currentTimeMillis())
        // DEFAULT_ALL asks for default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL)
        return builder.build()
    }

    /**
     * Returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
