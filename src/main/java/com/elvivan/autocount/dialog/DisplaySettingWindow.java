/*
 * Bottom popup with an opacity slider from 0 to 100, two display style buttons, a revert button
 * and a finish button. Each control reports to the SettingListener set by the caller.
 * setDisplayProgress can be called before the popup is built: the value is held in displayProgress
 * and applied to the slider in onCreate. Finish only dismisses the popup.
 */
package com.elvivan.autocount.dialog;

import android.content.Context;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elvivan.autocount.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Display settings of the counting result (layout xpopup_setting_layout): the mask opacity
 * slider (0-100), the two display styles (1 numbered marks over the photo, 2 the original photo),
 * and "revert" which goes back to the default style.
 */
public class DisplaySettingWindow extends BottomPopupView {

    /**
     * Receives the slider value, the chosen style (1 or 2) and a revert request.
     */
    public interface SettingListener {
        void onMaskAlphaChanged(int progress);

        void onDisplayModeChanged(int mode);

        void onResume();
    }

    private SettingListener listener;
    /**
     * Current slider value, kept so that a value set before onCreate isn't lost.
     */
    private int displayProgress;
    private SeekBar seekBar;

    public DisplaySettingWindow(@NonNull Context context) {
        super(context);
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    /** Slider position to show, 0-100. */
    public void setDisplayProgress(int progress) {
        // Before onCreate the slider doesn't exist yet, so only the field is updated.
        displayProgress = progress;
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_setting_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Layout views only exist once the popup is created, so the slider and buttons are wired
        // up here.
        seekBar = findViewById(R.id.progress_seek_bar);
        seekBar.setMax(100);
        seekBar.setProgress(displayProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                displayProgress = progress;
                // Changes made with setProgress arrive with fromUser false and are not reported,
                // so setting the value from code doesn't call back into the listener.
                if (fromUser && listener != null) {
                    listener.onMaskAlphaChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        findViewById(R.id.display_style1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisplayModeChanged(1);
            }
        });
        findViewById(R.id.display_style2).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDisplayModeChanged(2);
            }
        });
        // Revert calls onResume on the listener.
        findViewById(R.id.revert).setOnClickListener(v -> {
            if (listener != null) {
                listener.onResume();
            }
        });
        findViewById(R.id.finish).setOnClickListener(v -> dismiss());
    }
}
