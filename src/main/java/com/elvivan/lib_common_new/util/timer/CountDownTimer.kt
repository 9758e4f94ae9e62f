/*
 * Runs a countdown on the main looper: start fixes endTime from elapsedRealtime, then one
 * self-rescheduling handler message computes the time left and calls onTick until onFinish. pause,
 * resume and cancel change state under the object lock and remove pending messages, and resume
 * pushes endTime back by the total paused time. State is 0 (stopped), STATE_RUNNING or 2 (paused).
 * A non-null lifecycle makes onDestroy cancel the timer and drop the listener.
 */
package com.elvivan.lib_common_new.util.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 倒计时器
 */
class CountDownTimer(
    lifecycle: Lifecycle?,
    private val millisInFuture: Long,       //倒计时总的时间
    private val countDownInterval: Long     //两次回调 onTick 的间隔时间
) : DefaultLifecycleObserver {


    interface CountDownListener {
        fun onStart(millis: Long) {}
        fun onStop(millis: Long) {}
        fun onResume(millis: Long) {}
        fun onTick(millis: Long) {}
        fun onPause(millis: Long) {}
        fun onFinish() {}
    }



    /**
     * 倒计时监听函数
     */
    var listener: CountDownListener? = null

    /**
     * 计时器任务开始时的timestamp (SystemClock.elapsedRealtime())
     */
    var startTime = INVALID_TIME

    /**
     * 计时器的当前状态 (0 停止，1 计时中，2 暂停)
     */
    @Volatile
    private var state = 0

    /**
     * 倒计时正常结束的时间点 (总倒计时时间 + 暂停时间)
     */
    var endTime = 0L

    /**
     * 上次回调 onTick 的时间
     */
    var lastTickTime = 0L

    /**
     * 暂停时的timestamp
     */
    var pauseTime = 0L

    /**
     * 累计暂停的时间
     */
    var accumulatedTime = 0L


    /**
     * 处理倒计时的handler
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountDownTimer) {
                // A message already queued before pause or cancel ran is dropped here, because
                // state is no longer running.
                if (state != STATE_RUNNING) return
                val millisLeft = endTime - SystemClock.elapsedRealtime()
                when {
                    millisLeft <= 0 -> {
                        listener?.onTick(0)
                        state = 0
                        listener?.onFinish()

                    }
                    // When less than one interval is left, a single message is sent for exactly
                    // the remainder with no tick: interval 1000 and 300 ms left means a wait of
                    // 300 ms, then the finish branch.
                    millisLeft < countDownInterval -> {
                        sendEmptyMessageDelayed(1, millisLeft)
                    }
                    else -> {
                        lastTickTime = SystemClock.elapsedRealtime()
                        listener?.onTick(millisLeft)
                        // take into account user's onTick taking time to execute
                        if (state != STATE_RUNNING) return
                        var delay = lastTickTime + countDownInterval - SystemClock.elapsedRealtime()
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += countDownInterval
                        sendEmptyMessageDelayed(1, delay)
                    }
                }
            }
        }
    }


    /**
     * 初始化倒计时
     */
    init {
        lifecycle?.addObserver(this)
    }


    /**
     * 停止计时器，已停止时无操作
     * 停止时回调 [CountDownListener.onStop]
     */
    @Synchronized
    fun cancel() {
        if (state == 0) {
            return
        }

        // The prior state picks the remaining-time formula: a running timer uses the current time,
        // and a paused one uses the frozen pauseTime.
        val previousState = state
        handler.removeMessages(1)
        state = 0

        when (previousState) {
            STATE_RUNNING -> {
                listener?.onStop(endTime - SystemClock.elapsedRealtime())
            }
            2 -> {
                listener?.onStop(endTime - pauseTime)
            }
        }
    }

    /**
     * 暂停计时
     */
    @Synchronized
    fun pause() {
        if (state != STATE_RUNNING) return
        handler.removeMessages(1)
        state = 2
        pauseTime = SystemClock.elapsedRealtime()
        listener?.onPause(endTime - pauseTime)
    }

    /**
     * 开始计时
     */
    @Synchronized
    fun start() {
        if (state == STATE_RUNNING) return
        // A non-positive duration reports onFinish at once, without onStart and without changing
        // state.
        if (millisInFuture <= 0) {
            listener?.onFinish()
            return
        }

        // The reset lets a restart after cancel ignore earlier pauses.
        accumulatedTime = 0
        startTime = SystemClock.elapsedRealtime()
        state = STATE_RUNNING
        endTime = startTime + millisInFuture
        listener?.onStart(millisInFuture)
        handler.sendEmptyMessage(1)
    }

    /**
     * 恢复暂停的计时器
     *
     */
    @Synchronized
    fun resume() {
        if (state != 2) return
        state = STATE_RUNNING
        listener?.onResume(endTime - pauseTime)
        // This finishes the interval that was partly used before the pause: interval 1000 and a
        // last tick 400 ms before pausing give 600.
        val delay = countDownInterval - (pauseTime - lastTickTime)
        accumulatedTime += SystemClock.elapsedRealtime() - pauseTime
        // All pauses are added on top of the original end: 10000 total with pauses of 3000 and
        // 2000 gives startTime + 15000.
        endTime = startTime + millisInFuture + accumulatedTime
        handler.sendEmptyMessageDelayed(1, delay)
    }

    /**
     * 计时器的当前状态
     */
    fun currentState(): Int = state

    /**
     * 在使用这个计时器时，要将this指针传进来，在onDestroy时主动将计时器销毁
     *
     */
    override fun onDestroy(owner: LifecycleOwner) {
        //lifecycle回调之后无效，不能使用
        cancel()
        // The listener is cleared after cancel, so onStop still reaches it first.
        listener = null
        owner.lifecycle.removeObserver(this)
    }


    companion object {
        /**
         * startTime 的初始值
         */
        const val INVALID_TIME = -1L

        /**
         * 计时器正在计时
         */
        const val STATE_RUNNING = 1
    }
}
