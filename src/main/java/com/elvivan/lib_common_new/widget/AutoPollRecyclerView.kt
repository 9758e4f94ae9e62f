package com.elvivan.lib_common_new.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that scrolls its content on its own (a carousel of benefit pictures) until
 * stopped; a list that cannot scroll further starts again from the first item.
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private var polling = false

    private val step = object : Runnable {
        override fun run() {
            if (!polling) return
            if (canScrollHorizontally(1)) scrollBy(STEP_PX, 0) else scrollToPosition(0)
            postDelayed(this, DELAY_MS)
        }
    }

    fun startAutoPoll() {
        if (polling) return
        polling = true
        postDelayed(step, DELAY_MS)
    }

    fun stopAutoPoll() {
        polling = false
        removeCallbacks(step)
    }

    fun isPolling(): Boolean = polling

    fun startPoll() = startAutoPoll()

    fun stopPoll() = stopAutoPoll()

    fun start() = startAutoPoll()

    fun stop() = stopAutoPoll()

    override fun onDetachedFromWindow() {
        stopAutoPoll()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_PX = 2
        const val DELAY_MS = 16L
    }
}
