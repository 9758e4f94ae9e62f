/*
 * Wraps an embedded video player for one activity. The constructor hides the player's own controls
 * and prepares a cover image and an OrientationUtils that starts disabled. play() configures and
 * starts looping playback, and its callbacks mark the video as prepared and enable rotation. The
 * annotated methods pause, resume and release the player only once the helper is added to a
 * Lifecycle as an observer. The activity must forward onConfigurationChanged and onBackPressed
 * itself.
 */
package com.elvivan.implement_module_scanner.utils;

import app.realm.ToastHelper;
import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.bumptech.glide.Glide;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class GSYVideoHelper implements LifecycleObserver {

    public GSYBaseVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    public Activity activity;

    /**
     * These flags gate later calls: rotation is handled only after onPrepared and while not
     * paused, and the player is released on destroy only if it was prepared.
     */
    public boolean paused;
    public boolean prepared;

    public ImageView thumbImageView;

    public GSYVideoHelper(Activity activity, GSYBaseVideoPlayer mGsyVideoPlayer){
        this.activity = activity;
        this.videoPlayer = mGsyVideoPlayer;
        orientationUtils = new OrientationUtils(activity, videoPlayer);
        // Rotation stays off until the video is prepared; the onPrepared callback in play() turns
        // it back on.
        orientationUtils.setEnable(false);

        thumbImageView = new ImageView(activity);
        // -1 is MATCH_PARENT for both width and height, so the cover fills the player.
        thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        GSYBaseVideoPlayer gsyVideoPlayer = videoPlayer;
        //关闭回退
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
    }

    private void onFullscreenClick(View v){
        orientationUtils.resolveByClick();
        videoPlayer.startWindowFullscreen(activity,true,true);
    }

    /**
     * A locked player stops following orientation changes; unlocking lets it rotate again.
     */
    private void onLockClick(View view, boolean lock){
        if (orientationUtils != null) {
            orientationUtils.setEnable(!lock);
        }
    }

    /**
     * The cover loads even when the video URL is empty. An empty URL shows a toast and returns
     * before anything is built, so prepared stays false and onDestroy will not release the player.
     */
    public void play(String coverImageUrl, String videoUrl, String title){
        if (!TextUtils.isEmpty(coverImageUrl)) {
            Glide.with(activity).load(coverImageUrl).into(thumbImageView);
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastHelper.show("视频路径错误");
            return;
        }
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // Looping, cache-while-playing playback with touch gestures off, no automatic rotation and
        // a lock button in fullscreen.
        builder.setThumbImageView(thumbImageView)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setDismissControlTime(100)
                .setIsTouchWiget(false)
                .setLooping(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        prepared = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen returns the screen to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener((view, lock) -> onLockClick(view, lock))
                .build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
        //开始播放
        videoPlayer.startPlayLogic();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes are ignored until the video has been prepared and while it is
        // paused.
        if (prepared && (!paused)) {
            if(videoPlayer != null){
                videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LogUtils.w("ON_PAUSE");
        if(videoPlayer != null){
            // getCurrentPlayer targets the fullscreen player when one is open, so pausing reaches
            // whichever player is showing.
            videoPlayer.getCurrentPlayer().onVideoPause();
            paused = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        LogUtils.w("ON_RESUME");
        if(videoPlayer != null){
            videoPlayer.getCurrentPlayer().onVideoResume(false);
            paused = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.w("ON_DESTROY");
        // Only a prepared player is released; orientation listening is released in every case.
        if (prepared) {
            if(videoPlayer != null){
                videoPlayer.getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null){
            orientationUtils.releaseListener();
        }
    }

    /**
     * 返回键监听
     * @return 没有从全屏窗口返回时为 true
     */
    public boolean onBackPressed() {
        // The screen returns to portrait first. The result is true when no fullscreen window was
        // closed, so the caller should then do its normal back handling.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        return !GSYVideoManager.backFromWindowFull(activity);
    }
}
