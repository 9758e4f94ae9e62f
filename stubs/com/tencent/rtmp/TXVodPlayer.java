// Stand-in for the Tencent LiteAV VOD player SDK (com.tencent.rtmp): no video decoder here, so the player keeps
// its settings and play state but shows nothing and sends no events (its view stays a plain view).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView view;
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private boolean mute;
    private boolean loop;
    private boolean autoPlay = true;
    private float startTime;
    private float position;
    private int renderMode;
    private boolean mirror;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startVodPlay(String url) {
        this.url = url;
        position = startTime;
        playing = autoPlay;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) {
            playing = true;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        position = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void seek(float time) {
        position = Math.max(0, time);
    }

    public void seek(int time) {
        seek((float) time);
    }

    /** Nothing is decoded, so the length is unknown (0). */
    public float getDuration() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }
}
