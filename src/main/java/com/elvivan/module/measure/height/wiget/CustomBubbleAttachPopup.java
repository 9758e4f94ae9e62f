/*
 * Shows a bubble popup whose text tells the user where to line up the yellow guide line before
 * shooting. The popup library inflates the layout named by getImplLayoutId. onCreate then finds
 * the text view, and setContentType fills it with coloured segments.
 */
package com.elvivan.module.measure.height.wiget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.module.measure.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    private TextView tvContent;

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // tvContent stays null until this runs, so setContentType must only be called after the
        // popup has been created.
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.measure_popup_custom_bubble_attach;
    }


    /**
     * Builds three text segments. The middle one is paired with c_3799FF and the outer ones with
     * black. tailText stays empty except for type 2.
     */
    public void setContentType(int type) {
        String targetText;
        String tailText="";
        String leadText = "将黄线对准";
        // Any type other than 1 or 2 takes the default branch, which also swaps in a longer lead
        // text; for type 1 the tail segment is appended empty.
        switch (type) {
            case 1:
                targetText="目标底部拍摄";
                break;
            case 2:
                targetText="目标顶部";
                tailText="后拍摄";
                break;
            default:
                targetText="地面拍摄";
                leadText = "将黄线对准正下方";
                break;
        }
        SpanUtils.with(tvContent)
                .append(leadText)
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black))
                .append(targetText)
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF))
                .append(tailText)
                .setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black))
                .create();
    }
}
