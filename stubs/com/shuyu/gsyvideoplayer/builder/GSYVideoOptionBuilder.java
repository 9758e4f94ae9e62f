// Stand-in for com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder (CarGuo/GSYVideoPlayer, not on
// Maven Central): collects the options and applies them to a player in build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String url;
    private boolean cacheWithPlay;
    private String videoTitle;
    private boolean looping;
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }

    /**
     * Ignores its value, as do the next six setters, so build() leaves these player settings
     * untouched; GSYVideoPlayer's builder stores each one and applies it in build().
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) { return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { return this; }

    public GSYVideoOptionBuilder setLockLand(boolean value) { return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) { return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { return this; }

    public GSYVideoOptionBuilder setDismissControlTime(int value) { return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { cacheWithPlay = value; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { videoTitle = title; return this; }

    public GSYVideoOptionBuilder setLooping(boolean value) { looping = value; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; return this; }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) { lockClickListener = listener; return this; }

    public void build(GSYBaseVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setUp(url, cacheWithPlay, videoTitle);
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
        player.setLockClickListener(lockClickListener);
    }
}
