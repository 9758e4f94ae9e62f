/*
 * Walks the user through a short sequence of measuring guide images, moving on one image per tap
 * on the picture. setGuideType picks the image set and shows the image for the current step, so it
 * must be called after onCreate has created the binding. For example, with type 1 the popup shows
 * land1, a tap moves to land2, and the next tap reaches step 2 and dismisses the popup.
 */
package com.elvivan.module.measure.height.wiget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupGuideMeasureBinding;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ImageLoader;

/**
 * 引导弹窗
 */
public class GuideMeasureXPopup extends CenterPopupView {
    private XpopupGuideMeasureBinding binding;
    private final int[] landImages = {
            R.mipmap.ic_measure_height_guide_land1,
            R.mipmap.ic_measure_height_guide_land2
    };
    private final int[] unlandImages = {
            R.mipmap.ic_measure_height_guide_unland1,
            R.mipmap.ic_measure_height_guide_unland2,
            R.mipmap.ic_measure_height_guide_unland3
    };
    private int guideType = 1; // 1: land guide images, otherwise unland guide images
    /**
     * Index into the active image array; it only grows, by one per tap.
     */
    private int step = 0;

    public GuideMeasureXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = XpopupGuideMeasureBinding.bind(getPopupImplView());
        binding.ivGuide.setOnClickListener(this::onNextClick);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_guide_measure;
    }

    private void onNextClick(View view) {
        step++;

        // The end steps match the array lengths, 2 land images and 3 unland images, so the popup
        // closes instead of indexing past the last image.
        if ((guideType == 1 && step == 2)
                || (guideType == 2 && step == 3)) {
            dismiss();
            return;
        }

        showGuideImage();
    }

    public void setGuideType(int type) {
        this.guideType = type;
        showGuideImage();
    }

    private void showGuideImage() {
        if (guideType == 1) {
            ImageLoader.with(this).load(landImages[step]).into(binding.ivGuide);
        } else {
            ImageLoader.with(this).load(unlandImages[step]).into(binding.ivGuide);
        }
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
}
