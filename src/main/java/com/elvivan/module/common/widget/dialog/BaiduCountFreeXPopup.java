/*
 * Shows a centered membership prompt whose message is built in onCreate() as one styled span. The
 * span has a bold red piece at the 14sp dimension between two blue pieces at the 12sp dimension.
 * The close button dismisses the popup, and the VIP button routes to the VIP center through
 * ARouterUtil.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elvivan.module.common.databinding.XpopupBaiduCountFreeBinding;
import com.elvivan.module.common.util.ARouterUtil;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.R;

/**
 * 百度计数免费提醒弹窗
 */
public class BaiduCountFreeXPopup extends CenterPopupView {

    private XpopupBaiduCountFreeBinding binding;
    /**
     * Kept so onCreate() can read the dimension resources that set the span font sizes.
     */
    private final Context context;

    public BaiduCountFreeXPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.module.common.R.layout.xpopup_baidu_count_free;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding has to exist before the span is built, because the span is written into
        // binding.messageContent.
        binding = XpopupBaiduCountFreeBinding.bind(getPopupImplView());
        //文本
        SpanUtils.with(binding.messageContent)
                .append("想体验")
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12)).setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF))
                .append("无限制")
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_14)).setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_EF1B1B)).setBold()
                .append("使用计数功能快来开通会员吧")
                .setFontSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12)).setForegroundColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_3799FF))
                .create();

        // The click listeners are set only after the message text is in place, so every button is
        // wired once onCreate() has finished.
        binding.close.setOnClickListener(this::onCloseClick);
        binding.startVip.setOnClickListener(BaiduCountFreeXPopup::onVipClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Unlike the close handler, this one does not call dismiss(). It only routes to the VIP center path,
     * and it is static because it reads no popup state.
     */
    private static void onVipClick(View view) {
        // The route is passed as a fixed path string, so a renamed target page needs this literal
        // changed too.
        ARouterUtil.startActivity("/common/mine/VipCenterActivity");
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
