/*
 * A FrameLayout that shows a preview image over a video surface and forwards playback calls to an
 * injected TXVodPlayerWrapper. Until setTXVodPlayer is called, every playback method does nothing,
 * because each one goes through a null-safe call on vodPlayerWrapper. Player events arrive in
 * onPlayEvent, which first notifies the optional state listener and then fades the preview out or
 * restores it. release stops and detaches the wrapper and drops it, so setTXVodPlayer must be
 * called again before the view can play.
 */
package com.elvivan.lib_common_new.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.elvivan.module.common_new.databinding.CsBaseVideoViewBinding
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import app.ui.loadImage
import me.charity.core.R

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(
        context,
        attrs
    ), TXVodPlayerWrapper.PlayListener {

    /**
     * Inflated with attachToParent true, so the preview, container and player views are children
     * of this layout from construction.
     */
    private val binding = CsBaseVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var playStateChangedListener: ((Int) -> Unit)? = null
    /**
     * Stays null until setTXVodPlayer is called, and becomes null again after release.
     */
    private var vodPlayerWrapper: TXVodPlayerWrapper? = null
    //设置播放视频的预览
    fun setThumb(any: Any?) {
        binding.thumbImage.loadImage(any)
    }
    fun setThumbImageStyle(scaleType: ImageView.ScaleType){
        binding.thumbImage.scaleType=scaleType;
    }

    fun setbgColor(int: Int){
        binding.container.setBackgroundColor(int);
    }
    fun resetBgColor() {
        binding.container.setBackgroundColor(resources.getColor(R.color.white));
    }
    fun setRenderMode(fillMode: Boolean) {
        vodPlayerWrapper?.setRenderMode(fillMode)
    }

    fun setThumb(imageId: Int) {
        binding.thumbImage.setImageResource(imageId)
    }

    fun setDataSource(source: String?) {
        vodPlayerWrapper?.apply {
            //每次播放都必须先设置vew
            this.setView(this@VideoView)
            setDataSource(source)
        }
    }

    fun play(source: String?) {
        vodPlayerWrapper?.apply {
            //每次播放都必须先设置vew
            this.setView(this@VideoView)
            startPlay(source)
        }
    }

    @JvmOverloads
    fun startPlay(source: String?, autoPause: Boolean = true) {
        vodPlayerWrapper?.apply {
            //每次播放都必须先设置vew
            this.setView(this@VideoView)
            startPlay(source, autoPause)
        }
    }

    fun setLoop(isLoop: Boolean) {
        vodPlayerWrapper?.setLoop(isLoop)
    }

    fun setMute(isMute: Boolean) {
        vodPlayerWrapper?.setMute(isMute)
    }

    //渲染模式
    fun setRenderMode(mode: Int) {
        vodPlayerWrapper?.setRenderMode(mode)
    }

    fun setPlayStateChangedListener(listener: ((Int) -> Unit)? = null) {
        playStateChangedListener = listener
    }

    fun getDuration(): Float {
        // Returns 0f when no wrapper is attached.
        return vodPlayerWrapper?.getDuration() ?: 0f
    }

    fun getTXVodPlayerWrapper(): TXVodPlayerWrapper? {
        return vodPlayerWrapper
    }

    fun getVodPlayer(): TXVodPlayer? {
        return vodPlayerWrapper?.getPlayer()
    }

    fun setTXVodPlayer(txVodPlayerWrapper: TXVodPlayerWrapper) {
        vodPlayerWrapper = txVodPlayerWrapper
        // The wrapper gets the player view as soon as it is injected, so rendering targets this
        // layout.
        vodPlayerWrapper?.setPlayerView(binding.videoPlayer)
    }

    override fun onPlayEvent(event: Int) {
        // The listener receives every event code, including ones the when below ignores.
        playStateChangedListener?.invoke(event)

        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> { //播放开始,淡出预览图
                // The preview is set to GONE only when the 500 ms fade finishes, and its alpha
                // stays at 0 afterwards.
                binding.thumbImage.animate()
                    .alpha(0f)
                    .setDuration(500).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.thumbImage.visibility = GONE
                        }

                    })

            }
            // 播放结束(2006)、分辨率改变(2009)、点播准备完成(2013)时重新显示预览图
            TXLiveConstants.PLAY_EVT_PLAY_END, TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                // Both visibility and alpha are restored, because a finished fade leaves the
                // preview GONE with alpha 0.
                binding.thumbImage.visibility = VISIBLE
                binding.thumbImage.alpha = 1F
            }
        }
    }

    // 网络状态无需处理
    override fun onNetStatus(bundle: Bundle?) {
    }

    fun resume() {
        vodPlayerWrapper?.resume()
    }

    fun rePlay() {
        // rePlay only calls resume.
        resume()
    }

    fun pause() {
        vodPlayerWrapper?.pause()
    }

    /**
     * The wrapper is stopped and given a null view before the player view is destroyed, and the
     * listener is cleared so no further events reach it.
     */
    fun release() {
        vodPlayerWrapper?.stop()
        vodPlayerWrapper?.setView(null)
        binding.videoPlayer.visibility=View.GONE
        binding.videoPlayer.onDestroy()
        playStateChangedListener = null
        vodPlayerWrapper = null;
    }
}
