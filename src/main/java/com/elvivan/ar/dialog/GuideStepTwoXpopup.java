/*
 * Shows the second guide step as a centered popup whose title and third instruction line depend on
 * the measurement type. The type may be set before or after the popup is created: setmType stores
 * it and redraws at once when the binding exists, while onCreate draws with whatever type was
 * stored. Both paths end in updateStepText. The close view only dismisses, and no callback is
 * offered.
 */
package com.elvivan.ar.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.ar.databinding.XpopupDistanceGuideStep2Binding;
import com.elvivan.module.common.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 测量引导第二步弹窗
 */
public class GuideStepTwoXpopup extends CenterPopupView {
    /**
     * Null until onCreate binds it; updateStepText checks it to tell whether the views exist yet.
     */
    private XpopupDistanceGuideStep2Binding binding;

    public GuideStepTwoXpopup(@NonNull Context context) {
        super(context);
    }
    private int type;//1-距离测量，其他-面积测量
    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupDistanceGuideStep2Binding.bind(getPopupImplView());
        // Each color setter applies to the segment appended just before it, so the phrase about
        // the green ball is red and the surrounding text is grey.
        SpanUtils.with(binding.d)
                .append("a.").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                .append("出现绿球时，可以使用").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                .append("，按点击\"+\"确定。\nb.出现\"灰球\"，请按提示对应操作")
                .setForegroundColor(ColorUtils.getColor(R.color.c_333333)).create();
        binding.d.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));

        updateStepText();

        binding.g.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Calling this before the popup is created only stores the type, because updateStepText
     * returns early while the binding is null; onCreate then draws the stored type.
     */
    public void setmType(int type){
        this.type=type;
        updateStepText();
    }

    private void updateStepText(){
        if(binding==null){
            return;
        }
        // Only the value equal to ARActivity.TYPE_DISTANCE selects the distance title and text;
        // every other value gets the area wording.
        if(type == ARActivity.TYPE_DISTANCE){
            binding.h.setText("第二步：测量物体");
            SpanUtils.with(binding.e)
                    .append("3.").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                    .append("移动手机").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                    .append("至测量物体终点，再次点\"+\"确定，完成测量").setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                    .create();
            binding.e.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));
        }else{
            binding.h.setText("第二步：测量物体面积");
            // The area line tells the user to tap the plus sign several times until the outline
            // closes, with the moving and closing phrases in red.
            SpanUtils.with(binding.e)
                    .append("3.多次").setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.c_333333))
                    .append("移动手机").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                    .append("点击\"+\"").setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                    .append("完成闭合").setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_FD1B1B))
                    .append("的图像绘制，即可自动测出面积").setForegroundColor(ColorUtils.getColor(R.color.c_333333))
                    .create();
            binding.e.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));
        }

    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.ar.R.layout.xpopup_distance_guide_step2;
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
