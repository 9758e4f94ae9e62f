/*
 * setupPlayer() is where the video data meets the player: onCreate() calls it after binding, and
 * setRetainData() calls it again. Data given before showing is therefore used at creation, and
 * data given later restarts playback. pausePlayer() and resumePlayer() let the host pause and
 * resume the video, and each does nothing before binding. onDismiss() releases the video view.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupRetainFaceVideoBinding;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.video.VideoPlayerConfig;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered dialog playing a looping video over a cover image. Each button's listener decides
 * whether dismiss() is called.
 */
public class RetainFaceVideoXPopup extends CenterPopupView {

    public interface OnRetainClickListener {

        /**
         * 主按钮点击，自定义是否需要关闭弹窗
         *
         * @return true:关闭，false:不关闭弹窗
         */
        boolean onPrimaryClick();

        /**
         * 次按钮点击，自定义是否需要关闭弹窗
         *
         * @return true:关闭，false:不关闭弹窗
         */
        boolean onSecondaryClick();
    }

    private OnRetainClickListener listener;
    private XpopupRetainFaceVideoBinding binding;
    /**
     * Both URLs stay null until setRetainData() is called, and setupPlayer() passes them to the
     * video view as they are.
     */
    private String videoUrl;
    private String coverUrl;

    public RetainFaceVideoXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_retain_face_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setOnRetainViewClickListener(null);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (!AppPrefs.isScreenRecordingOn() && !AppPrefs.isKolScreenRecordingOn()) {
            // FLAG_SECURE makes Android block screenshots and screen recording of the host window;
            // it is added only when both AppPrefs checks return false.
            getHostWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = XpopupRetainFaceVideoBinding.bind(getPopupImplView());
        setupPlayer();
        binding.tvPrimary.setOnClickListener(this::handlePrimaryClick);
        binding.tvSecondary.setOnClickListener(this::handleSecondaryClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (null != binding) {
            // Releases the player once the dialog closes; the binding check covers a dismiss that
            // comes before onCreate().
            binding.videoView.release();
        }
    }

    public void pausePlayer() {
        if (null != binding) {
            binding.videoView.pause();
        }
    }

    public void resumePlayer() {
        if (null != binding) {
            binding.videoView.resume();
        }
    }

    public void setOnRetainViewClickListener(OnRetainClickListener listener) {
        this.listener = listener;
    }

    public void setRetainData(String coverUrl, String videoUrl) {
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        // After binding, this builds a new player config and restarts playback with the new URLs;
        // before binding it only stores them for onCreate().
        setupPlayer();
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    private void handlePrimaryClick(View view) {
        // Without a listener, both buttons always call dismiss().
        if (null == listener) {
            dismiss();
            return;
        }
        // True from the listener calls dismiss(); false leaves the dialog as it is.
        if (listener.onPrimaryClick()) {
            dismiss();
        }
    }

    private void handleSecondaryClick(View view) {
        if (null == listener) {
            dismiss();
            return;
        }
        if (listener.onSecondaryClick()) {
            dismiss();
        }
    }

    private void setupPlayer() {
        if (null != binding) {
            // A new VideoPlayerConfig is created on each call, so every setRetainData() after
            // binding gives the view a fresh configuration before playback restarts.
            binding.videoView.setTXVodPlayer(new VideoPlayerConfig(getContext()));
            binding.videoView.setLoop(true);
            binding.videoView.setThumb(coverUrl);
            binding.videoView.startPlay(videoUrl);
        }
    }
}
