// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (CarGuo/GSYVideoPlayer, not on
// Maven Central). The player is a renderer this stand-in has not: a plain view that shows the thumb
// image and the title, with the back/start/full-screen controls; play/pause only track state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    protected String url;
    protected boolean looping;
    protected VideoAllCallBack callBack;
    protected LockClickListener lockClickListener;
    protected int state = CURRENT_STATE_NORMAL;

    public GSYBaseVideoPlayer(Context context) { this(context, null); }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause();
            else startPlayLogic();
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public View getBackButton() { return backButton; }

    public TextView getTitleTextView() { return titleView; }

    public View getStartButton() { return startButton; }

    public ImageView getFullscreenButton() { return fullscreenButton; }

    public GSYBaseVideoPlayer getCurrentPlayer() { return this; }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
            thumbContainer.addView(view);
        }
    }

    /**
     * The cacheWithPlay flag is ignored in this stub and nothing is cached, unlike the library,
     * which caches the stream while it plays when the flag is true.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
    }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; }

    public void setLockClickListener(LockClickListener listener) { lockClickListener = listener; }

    public void startPlayLogic() {
        if (url == null) return;
        state = CURRENT_STATE_PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        // onPrepared fires at once on start, with no extra objects, because this stub prepares no
        // media; in the library it comes only after the media has been prepared.
        if (callBack != null) callBack.onPrepared(url);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) state = CURRENT_STATE_PAUSE;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoResume(boolean seek) {
        if (state == CURRENT_STATE_PAUSE) startPlayLogic();
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Returns this same player and ignores both bar flags, unlike the library, which builds a new
     * full-screen player in the window and returns that one.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (context instanceof Activity) ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return this;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
            boolean hideActionBar, boolean hideStatusBar) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.getWindow().getDecorView().setSystemUiVisibility(landscape ? View.SYSTEM_UI_FLAG_FULLSCREEN : 0);
        if (!landscape && callBack != null) callBack.onQuitFullscreen(url);
    }
}
