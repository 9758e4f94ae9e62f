package com.elvivan.lib_common_new.widget.video

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * One LiteAV vod player shared by the video views: the view that plays last (setView) receives the
 * player's events through PlayListener or Listener.
 */
open class TXVodPlayerWrapper(context: Context) : ITXVodPlayListener {

    /** Events of the player, as VideoView takes them. */
    interface PlayListener {
        fun onPlayEvent(event: Int)
        fun onNetStatus(bundle: Bundle?)
    }

    /** Events of the player, as VideoLeoView takes them. */
    interface Listener {
        fun onPlayEvent(event: Int)
        fun onInstanceState(bundle: Bundle?)
    }

    private val player = TXVodPlayer(context)
    private var view: View? = null
    private var source: String? = null

    init {
        player.setVodListener(this)
    }

    fun getPlayer(): TXVodPlayer = player

    /** The view that gets the events; null detaches the last one. */
    fun setView(view: View?) {
        this.view = view
    }

    fun setPlayerView(playerView: TXCloudVideoView) {
        player.setPlayerView(playerView)
    }

    /** Keeps the source and starts it at once. */
    fun setDataSource(source: String?) {
        startPlay(source)
    }

    @JvmOverloads
    fun startPlay(source: String?, autoPause: Boolean = true) {
        if (source.isNullOrEmpty()) return
        this.source = source
        player.setAutoPlay(autoPause)
        player.startVodPlay(source)
    }

    fun setLoop(loop: Boolean) = player.setLoop(loop)

    fun setMute(mute: Boolean) = player.setMute(mute)

    fun setRenderMode(fillMode: Boolean) = player.setRenderMode(
        if (fillMode) TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN else TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
    )

    fun setRenderMode(mode: Int) = player.setRenderMode(mode)

    fun setStartTime(time: Int) = player.setStartTime(time.toFloat())

    fun getDuration(): Float = player.getDuration()

    fun resume() = player.resume()

    fun pause() = player.pause()

    fun stop() {
        player.stopPlay(true)
    }

    override fun onPlayEvent(vodPlayer: TXVodPlayer?, event: Int, param: Bundle?) {
        when (val v = view) {
            is PlayListener -> v.onPlayEvent(event)
            is Listener -> v.onPlayEvent(event)
        }
    }

    override fun onNetStatus(vodPlayer: TXVodPlayer?, status: Bundle?) {
        when (val v = view) {
            is PlayListener -> v.onNetStatus(status)
            is Listener -> v.onInstanceState(status)
        }
    }
}
