/*
 * Shows the first step of the measurement guide as a centered popup. onCreate binds the inflated
 * layout, builds three instruction lines with key words in red against grey text, and wires the
 * confirm view to close the popup and then hand control to the registered listener. The listener
 * is read at click time, so it may be set before or after the popup is shown.
 */
package com.elvivan.ar.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.ar.databinding.XpopupGuideStep1Binding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 测量引导第一步弹窗
 */
public class GuideStepOneXpopup extends CenterPopupView {
    /**
     * Bound in onCreate from the view that getImplLayoutId inflates; null until then.
     */
    private XpopupGuideStep1Binding binding;

    public GuideStepOneXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupGuideStep1Binding.bind(getPopupImplView());
        // Each setForegroundColor colors the segment appended just before it, so the opening
        // phrase is grey, the word for vertical is red and the distance limit is grey.
        SpanUtils.with(binding.b)
                .append("1.手机距测量平面")
                .setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333)).append("垂直")
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B)).append("距离>50cm")
                .setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333)).create();
        // A transparent highlight color keeps the span text from showing a tint when it is
        // touched.
        binding.b.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));

        SpanUtils.with(binding.c)
                .append("2.保持手机与拍摄").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                .append("平面平行").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                .create();
        binding.c.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));

        SpanUtils.with(binding.d)
                .append("3.").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333)).append("缓慢")
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B)).append("的")
                .setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                .append("逆时针(顺时针)").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                .append("移动手机").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                .create();
        binding.d.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));

        binding.f.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener runs, so the next step starts while
                // this one is already closing.
                dismiss();
                if(listener!=null){
                    listener.onNextStep();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.ar.R.layout.xpopup_guide_step1;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }
    /**
     * Optional callback for the next guide step; when it is null the button only closes the popup.
     */
    private NextStepListener listener;
    public interface NextStepListener{
        void onNextStep();
    }
    public void setListener(NextStepListener listener){
        this.listener=listener;
    }
}
