// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (CarGuo/GSYVideoPlayer, not on Maven
// Central): player events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
