/*
 * A bottom popup where contrast, brightness and exposure share one seek bar. Each adjustment keeps
 * its own int value, and currentType chooses which value the bar shows and writes. Tab clicks
 * change currentType, and updateUi reloads the bar and label from the stored value. Every progress
 * change stores the value for the current tab and reports all three values to the optional
 * listener. setValues may be called before or after onCreate, because updateUi does nothing until
 * the binding exists and onCreate calls it once.
 */
package com.elvivan.picedit.edit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.XpopupPiceditFilterBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class PicEditFilterXpopup extends BottomPopupView implements View.OnClickListener {
    public static final int TYPE_CONTRAST = 1; //对比度
    public static final int TYPE_BRIGHTNESS = 2; //亮度
    public static final int TYPE_EXPOSURE = 3; //曝光度

    /**
     * Each value is 0 until setValues or the seek bar sets it. The seek bar's range comes from the
     * layout and is not clamped here.
     */
    private int contrastValue;
    private int brightnessValue;
    private int exposureValue;

    /**
     * Contrast is the tab shown first.
     */
    private int currentType = TYPE_CONTRAST;

    private XpopupPiceditFilterBinding binding;

    public PicEditFilterXpopup(@NonNull Context context) {
        super(context);
    }

    private void updateUi() {
        // Guards calls made through setValues before onCreate has bound the view.
        if (binding == null) return;
        binding.contrast.setSelected(currentType == TYPE_CONTRAST);
        binding.brightness.setSelected(currentType == TYPE_BRIGHTNESS);
        binding.exposure.setSelected(currentType == TYPE_EXPOSURE);
        switch (currentType) {
            case TYPE_CONTRAST:
                binding.value.setText(String.valueOf(contrastValue));
                // setProgress can fire onProgressChanged when the value differs. That stores the
                // same value under currentType again and reports it to the listener.
                binding.seekbar.setProgress(contrastValue);
                break;
            case TYPE_BRIGHTNESS:
                binding.value.setText(String.valueOf(brightnessValue));
                binding.seekbar.setProgress(brightnessValue);
                break;
            case TYPE_EXPOSURE:
                binding.value.setText(String.valueOf(exposureValue));
                binding.seekbar.setProgress(exposureValue);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_picedit_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupPiceditFilterBinding.bind(getPopupImplView());
        // Applies any values passed to setValues before the view existed.
        updateUi();
        binding.brightness.setOnClickListener(this);
        binding.contrast.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.exposure.setOnClickListener(this);
        binding.nextStep.setOnClickListener(this);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is stored only in the field for the active tab. The other two
                // values stay as they were.
                switch (currentType) {
                    case TYPE_CONTRAST:
                        contrastValue = progress;
                        break;
                    case TYPE_BRIGHTNESS:
                        brightnessValue = progress;
                        break;
                    case TYPE_EXPOSURE:
                        exposureValue = progress;
                        break;
                }
                binding.value.setText(String.valueOf(progress));
                // Reports every change, user-driven or programmatic, because fromUser is not
                // checked.
                if (listener != null) {
                    // The argument order is brightness, contrast, exposure, which is not the order
                    // of the tabs.
                    listener.onFilterValuesChanged(brightnessValue, contrastValue, exposureValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Both closing buttons dismiss first and then notify. Only next step hands the three
        // values back.
        if (v.getId() == R.id.close) {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == R.id.brightness) {
            currentType = TYPE_BRIGHTNESS;
            updateUi();
        } else if (v.getId() == R.id.contrast) {
            currentType = TYPE_CONTRAST;
            updateUi();
        } else if (v.getId() == R.id.exposure) {
            currentType = TYPE_EXPOSURE;
            updateUi();
        } else if (v.getId() == R.id.next_step) {
            dismiss();
            if (listener != null) {
                listener.onNextStep(brightnessValue, contrastValue, exposureValue);
            }
        }
    }

    /**
     * Parameters come in brightness, contrast, exposure order, matching the listener callbacks.
     */
    public void setValues(int brightness, int contrast, int exposure) {
        this.brightnessValue = brightness;
        this.contrastValue = contrast;
        this.exposureValue = exposure;
        updateUi();
    }

    public interface FilterChangeListener {
        void onClose();

        void onNextStep(int brightness, int contrast, int exposure);

        void onFilterValuesChanged(int brightness, int contrast, int exposure);
    }

    private FilterChangeListener listener;

    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }
}
