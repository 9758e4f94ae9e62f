/*
 * Wraps a GSYBaseVideoPlayer for an Activity: hides the stock back, title, fullscreen and start
 * buttons, plays one looping URL over a cover image, and routes fullscreen, lock and back actions
 * through OrientationUtils. Three flags carry state between callbacks: playRequested is set when
 * setUpVideo starts playback, playStarted when the player reports prepared, and paused by the
 * pause and resume handlers. Lifecycle methods fire only once the helper is added as an observer
 * to a Lifecycle; configuration changes and back presses must be forwarded by the host.
 */
package com.elvivan.module.common.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import me.charity.core.ImageLoader;

public class GSYVideoHelper implements LifecycleObserver {
    private OrientationUtils orientationUtils;
    private Activity activity;
    private boolean paused;
    private boolean playStarted;
    private boolean playRequested;
    private GSYBaseVideoPlayer videoPlayer;
    private ImageView coverImage;

    public GSYVideoHelper(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;

        // Orientation following starts off and is switched on only in the onPrepared callback, which also
        // marks playback as started.
        orientationUtils = new OrientationUtils(activity, videoPlayer);
        orientationUtils.setEnable(false);

        // 初始化封面图片
        coverImage = new ImageView(activity);
        coverImage.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    /**
     * While the player is locked, orientation following is off, and unlocking turns it back on.
     */
    private void onLockClick(View view, boolean lock) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * Reached only from the fullscreen button listener set in setUpVideo; OrientationUtils
     * resolves the rotation before the player enters window fullscreen.
     */
    private void onFullscreenClick(View view) {
        orientationUtils.resolveByClick();
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    public boolean handleBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // The result is the negation of backFromWindowFull, evaluated after backToProtVideo has
        // run.
        return !com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(activity);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is passed to the player only after it has been prepared and while the host is
        // not paused.
        if (playStarted && !paused && videoPlayer != null) {
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
        }
    }

    public void setUpVideo(String cover, String url, String title) {
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.with(activity)
                .load(cover)
                .into(coverImage);
        }

        // An empty URL shows a path-error toast and returns before the player is built, leaving
        // playRequested false, so onDestroy will not release a player that never started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("视频路径错误");
            return;
        }

        GSYVideoHelper helper = this;

        // Touch gestures, automatic rotation and fullscreen animation are off, and playback loops
        // with play-while-caching enabled.
        new GSYVideoOptionBuilder()
            .setThumbImageView(coverImage)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setVideoTitle(title)
            .setDismissControlTime(100)
                .setIsTouchWiget(false)
                .setLooping(true)
            .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    // Leaving fullscreen restores orientation through backToProtVideo, the same
                    // step handleBackPressed takes.
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                }

                // playStarted never returns to false; it gates configuration handling.
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    orientationUtils.setEnable(true);
                    playStarted = true;
                }
            })
            .setLockClickListener((view, isLock) -> helper.onLockClick(view, isLock))
            .build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(v -> helper.onFullscreenClick(v));
        // playRequested is set before startPlayLogic, so a destroy arriving before onPrepared
        // still releases the player.
        playRequested = true;
        videoPlayer.startPlayLogic();
    }

    /**
     * The player is released once playback was requested, and the orientation listener is always
     * released.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.e("ON_DESTROY");
        if ((playStarted || playRequested) && videoPlayer != null) {
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LogUtils.e("ON_PAUSE");
        if(videoPlayer!=null){
            // paused is set only when a player exists; it keeps onConfigurationChanged from
            // reaching the player until ON_RESUME clears it.
            videoPlayer.getCurrentPlayer().onVideoPause();
            paused = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        LogUtils.e("ON_RESUME");
        if(videoPlayer!=null){
            videoPlayer.getCurrentPlayer().onVideoResume(false);
            // Clearing paused lets configuration changes reach the player again.
            paused = false;
        }
    }
}
