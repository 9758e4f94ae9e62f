/*
 * Plays a local video file as a looping live wallpaper by rendering ExoPlayer onto the engine's
 * surface. When the surface is created, the engine loads the preview video path. Each time the
 * engine becomes visible, a non-preview engine switches to the applied path if it differs from the
 * loaded item, and then playback resumes. Hiding the engine pauses it, destroying the surface
 * stops playback and detaches it, and onDestroy releases the player. Each step catches its own
 * exceptions and prints them, so a failure never escapes into WallpaperService.
 */
package com.elvivan.module.common.service.wallpager

import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.elvivan.module.common.util.AppPrefs
import java.io.File

/**
 * Left abstract because WallpaperService.onCreateEngine is not implemented here, so a subclass
 * decides when to create a VideoEngine.
 */
abstract class ExoPlayerWallPager : WallpaperService() {
    inner class VideoEngine : Engine() {
        /**
         * Created on first use, so one player serves this engine until onDestroy releases
         * it.
         */
        private val exoPlayer: ExoPlayer by lazy {
            ExoPlayer.Builder(this@ExoPlayerWallPager).build()
        }

        /**
         * Stops any current playback before swapping in a single item and sets REPEAT_MODE_ONE so
         * that item loops forever. Volume is 1 or 0, read from AppPrefs once per load. It only
         * prepares and never calls play(), so playback depends on the play-when-ready state that
         * onVisibilityChanged sets.
         */
        private fun playVideo(player: ExoPlayer, uri: Uri) {
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.repeatMode = Player.REPEAT_MODE_ONE
                player.setVideoSurfaceHolder(this.getSurfaceHolder())
                player.volume = if (AppPrefs.isWallPagerVoiceOn) 1f else 0f
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                val mediaItem: MediaItem = MediaItem.fromUri(uri)
                player.setMediaItem(mediaItem)
                player.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun refreshVideo(player: ExoPlayer) {
            try {
                // Nothing is reloaded unless FileUtils.isFileExists accepts the applied path; the !! below
                // depends on this check.
                if (!FileUtils.isFileExists(AppPrefs.usingWallPagerVideoDesPath)) {
                    return
                }
                // With no current item, as when onSurfaceCreated found no preview file, this
                // returns and the applied video is not loaded either.
                val mediaItem: MediaItem = player.currentMediaItem ?: return
                val mediaItemUri = mediaItem.localConfiguration ?: return
                val wallPagerVideoDesPath = AppPrefs.usingWallPagerVideoDesPath!!
                val uri = UriUtils.file2Uri(
                    File(wallPagerVideoDesPath)
                )
                // Both URIs come from UriUtils.file2Uri, so a match means the applied file is
                // already the one playing.
                if (mediaItemUri.uri == uri) {
                    //已经是一致的，就不处理。
                    return
                }
                playVideo(player, uri)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Every engine, installed or preview, starts from the preview path; refreshVideo moves
            // the installed one to the applied path later.
            if (FileUtils.isFileExists(AppPrefs.previewWallPagerVideoDesPath)) {
                playVideo(exoPlayer, UriUtils.file2Uri(File(AppPrefs.previewWallPagerVideoDesPath!!)))
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            try {
                val player = exoPlayer
                if (player.isPlaying) {
                    player.stop()
                }
                // Detaches the player from the holder being destroyed so it stops rendering into a
                // surface that is going away.
                player.clearVideoSurfaceHolder(holder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            try {
                // After release the lazily built player cannot be reused, so this must stay the
                // engine's last use of exoPlayer.
                exoPlayer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            try {
                val player = exoPlayer
                if (visible) {
                    // Preview engines keep the preview video; only the installed wallpaper follows
                    // usingWallPagerVideoDesPath.
                    if (!this.isPreview) {
                        refreshVideo(player)
                    }
                    player.play()
                } else {
                    // Pausing keeps the item and position, so the next visible call resumes the
                    // same loop.
                    player.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
