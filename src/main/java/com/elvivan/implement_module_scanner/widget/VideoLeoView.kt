/*
 * Wraps a video player view, a thumbnail image and a background in one FrameLayout and drives
 * playback through a TXVodPlayerWrapper supplied from outside. setTXVodPlayer must be called
 * first, because every playback call goes through the nullable wrapper and does nothing without
 * it. Player events reach onPlayEvent, are passed on to an optional listener, and control the
 * thumbnail: it fades out when playback begins and comes back on end or prepare. release tears
 * everything down, so a new wrapper is needed before the view can be used again.
 */
package com.elvivan.implement_module_scanner.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.loadImage
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_scanner.databinding.VideoLeoBinding
import com.elvivan.lib_common_new.widget.video.TXVodPlayerWrapper
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import me.charity.core.R

class VideoLeoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TXVodPlayerWrapper.Listener {

    /**
     * With attachToRoot set to true, the inflated views become direct children of this
     * FrameLayout.
     */
    private val binding: VideoLeoBinding = VideoLeoBinding.inflate(LayoutInflater.from(context), this, true)

    private var playStateListener: ((Int) -> Unit)? = null
    /**
     * Stays null until setTXVodPlayer is called and again after release. Until it is set,
     * getDuration returns 0 and the other calls do nothing.
     */
    private var txVodPlayerWrapper: TXVodPlayerWrapper?=null

    fun onPause() {
        pause()
    }

    fun pause() {
        txVodPlayerWrapper?.pause()
    }

    fun resume() {
        txVodPlayerWrapper?.resume()
    }

    fun play(url: String?) {
        txVodPlayerWrapper?.setView(this)
        txVodPlayerWrapper?.startPlay(url)
    }

    /**
     * Playback is stopped and the view detached from the wrapper before the player view is
     * destroyed. Dropping the listener and the wrapper makes later calls harmless no-ops.
     */
    fun release() {
        txVodPlayerWrapper?.stop()
        txVodPlayerWrapper?.setView(null)
        binding.videoPlayer.visibility = View.GONE
        binding.videoPlayer.onDestroy()
        playStateListener=null
        txVodPlayerWrapper=null
    }

    /**
     * This overload is picked by its Boolean argument and sets mirroring on the underlying player.
     * The Int overload below sets the render mode on the wrapper.
     */
    fun setRenderMode(mirror: Boolean) {
        txVodPlayerWrapper?.getPlayer()?.setMirror(mirror)
    }

    fun setRenderMode(renderMode: Int) {
        txVodPlayerWrapper?.setRenderMode(renderMode)
    }

    /**
     * Same as play, but also passes isPrepare on to the wrapper, defaulting to true.
     */
    fun startPlayback(videoUrl: String?, isPrepare: Boolean=true) {
        txVodPlayerWrapper?.setView(this)
        txVodPlayerWrapper?.startPlay(videoUrl,isPrepare)
    }

    /**
     * Sets the source without calling startPlay.
     */
    fun setUrl(videoUrl: String?) {
        txVodPlayerWrapper?.setView(this)
        txVodPlayerWrapper?.setDataSource(videoUrl)
    }

    fun getDuration(): Float {
        return txVodPlayerWrapper?.getDuration()?:0f
    }

    fun getTXVodPlayerWrapper(): TXVodPlayerWrapper? {
        return txVodPlayerWrapper
    }

    fun getVodPlayer(): TXVodPlayer? {
        return txVodPlayerWrapper?.getPlayer()
    }

    fun setMute(mute: Boolean) {
        txVodPlayerWrapper?.setMute(mute)
    }

    fun setTXVodPlayer(vodPlayer: TXVodPlayerWrapper) {
        this.txVodPlayerWrapper=vodPlayer
        vodPlayer?.setPlayerView(binding.videoPlayer)
    }

    fun setLoop(loop: Boolean) {
        txVodPlayerWrapper?.setLoop(loop)
    }

    fun setThumb(drawable: Any?) {
        binding.thumbImage.loadImage(drawable)
    }
    fun setThumbImageStyle(scaleType: ImageView.ScaleType ) {
        binding.thumbImage.scaleType=scaleType
    }
    /**
     * Calling this with no argument clears the listener.
     */
    fun setPlayStateChangedListener(action: ((Int) -> Unit)? = null){
        this.playStateListener=action
    }


    fun setbgColor(color:Int){
        binding.background.setBackgroundColor(color)

    }

    fun resetBackground(){
        binding.background.setBackgroundColor(resources.getColor(R.color.white))

    }
    /**
     * A resource id picks this overload over the Any? one, so the image is set directly instead of
     * through loadImage.
     */
    fun setThumb(drawable: Int) {
        LogUtils.e("查看缩略图","0000","设置了图片")
        binding.thumbImage.setImageResource(drawable)
    }

    override fun onPlayEvent(event: Int) {
        // The listener gets every event, including the ones the when below ignores.
        playStateListener?.invoke(event)
        LogUtils.e("查看缩略图","1111",event)
        when (event) {
            // Fade the thumbnail out once playback has begun
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                // Fades to alpha 0 over 500 ms, then hides the thumbnail when the animation ends.
                binding.thumbImage.animate().alpha(0f).setDuration(500).setListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.thumbImage.visibility = View.GONE
                    }
                })
            }
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                // A resolution change while playing leaves the thumbnail as it is.
            }
            TXLiveConstants.PLAY_EVT_PLAY_END,
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                binding.thumbImage.visibility = View.VISIBLE
                // The alpha must be restored because the fade left it at 0. Otherwise the
                // thumbnail would be VISIBLE but still transparent.
                binding.thumbImage.alpha = 1f
            }
        }
    }

    override fun onInstanceState(bundle: Bundle?) {

    }


}
