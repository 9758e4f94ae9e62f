/*
 * Manages one overlay window holding the incoming-call layout. show() inflates and adds the view
 * on its first call, wiring both buttons and starting the video, then fills the name and number on
 * every call. dismiss() stops the video and removes the window. callView is the only state: it is
 * set after a successful addView and cleared in dismiss, and isShowing reports it. Each button
 * calls the listener first and then dismisses.
 */
package com.elvivan.module.common.widget.call

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.VideoView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.R

/**
 * The full-screen incoming-call view drawn over other apps: caller name and number, the chosen
 * call-show video on a loop, and answer / hang-up buttons handed to [CallActionListener].
 */
class FloatingCallShow(private val context: Context, private val listener: CallActionListener) {

    /** What the buttons ask of the phone (the phone listener service does the work). */
    interface CallActionListener {
        fun answerCall()

        fun endCall()
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var callView: View? = null

    val isShowing: Boolean
        get() = callView != null

    /** Shows the view, or updates the texts when it is already shown. */
    fun show(contactName: String?, phoneNumber: String?, videoPath: String?) {
        // A later call reuses the attached view and skips this block, so the running video goes on
        // and the new videoPath is ignored.
        val view = callView ?: LayoutInflater.from(context).inflate(R.layout.layout_floating_call_show, null).also { v ->
            v.findViewById<View>(R.id.answer)!!.setOnClickListener {
                listener.answerCall()
                dismiss()
            }
            v.findViewById<View>(R.id.hang_up)!!.setOnClickListener {
                listener.endCall()
                dismiss()
            }
            try {
                windowManager.addView(v, createLayoutParams())
            } catch (e: Exception) {
                // No overlay permission (or no window token): nothing is shown.
                LogUtils.e("floating call show not added", e)
                // callView stays null here, so the next show() starts again from inflating.
                return
            }
            callView = v
            playVideo(v.findViewById<VideoView>(R.id.call_show_video_player)!!, videoPath)
        }
        view.findViewById<TextView>(R.id.contract_name)!!.text = contactName
        view.findViewById<TextView>(R.id.contract_number)!!.text = phoneNumber ?: ""
    }

    private fun playVideo(videoView: VideoView, videoPath: String?) {
        // An empty or missing video path leaves the player blank; the texts and buttons still
        // appear.
        if (videoPath.isNullOrEmpty() || !FileUtils.isFileExists(videoPath)) return
        // Looping is set once prepared, the point where the MediaPlayer is handed over.
        videoView.setOnPreparedListener { it.isLooping = true }
        videoView.setVideoPath(videoPath)
        videoView.start()
    }

    fun dismiss() {
        val view = callView ?: return
        // Clearing the field first makes a second dismiss return early. That happens, for example,
        // after a button press followed by the manager's own dismiss.
        callView = null
        view.findViewById<VideoView>(R.id.call_show_video_player)?.stopPlayback()
        try {
            windowManager.removeView(view)
        } catch (e: Exception) {
            LogUtils.e("floating call show not removed", e)
        }
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        // Apps must use TYPE_APPLICATION_OVERLAY from API 26 onward; older versions get
        // TYPE_PHONE.
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window is full screen and shown over the lock screen. It sets no not-focusable flag,
        // so it takes the touches.
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.CENTER }
    }
}
