package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import callback.AgreementListener;

import com.alibaba.android.arouter.launcher.a_2;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elvivan.module.common.databinding.XpopupUserAgreementBinding;
import com.elvivan.module.res.R;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.aop.AdGate;

/**
 * Agreement prompt. Its two linked titles open the agreement page, and its two buttons report
 * accept or refuse to the listener.
 */
public class UserAgreementXPopup extends CenterPopupView {

    private AgreementListener listener;

    public UserAgreementXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return com.elvivan.module.common.R.layout.xpopup_user_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupUserAgreementBinding binding = XpopupUserAgreementBinding.bind(getPopupImplView());
        // handleAgreeClick, bound to 《用户协议》, opens type 1, and handleDisagreeClick, bound to
        // 《隐私声明》, opens type 2. Neither one accepts or refuses.
        SpanUtils.c0(binding.tvContent)
                .a("请您务必仔细阅充分理解")
                .a("《用户协议》")
                .x(ColorUtils.a(R.color.theme_color), false, this::handleAgreeClick)
                .a("和")
                .a("《隐私声明》")
                .x(ColorUtils.a(R.color.theme_color), false, this::handleDisagreeClick)
                .a("各条款")
                .p();
        // A transparent highlight keeps the tapped span from showing a colored background.
        binding.tvContent.setHighlightColor(ColorUtils.a(com.elvivan.module.common.R.color.transparent));

        binding.tvRefuse.setOnClickListener(this::onRejectClicked);
        binding.tvAccept.setOnClickListener(this::onAcceptClicked);
    }

    public void setOnAgreeClickListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    private void handleAgreeClick(View view) {
        startNavHostActivity(true);
    }

    private void handleDisagreeClick(View view) {
        startNavHostActivity(false);
    }

    private void onRejectClicked(View view) {
        // The listener call is passed to q() as a lambda; with no listener set, nothing is
        // reported.
        dismissWith(() -> notifyRefused());
    }

    private void notifyRefused() {
        if (null != listener) {
            listener.onRefused();
        }
    }

    private void onAcceptClicked(View view) {
        dismissWith(() -> notifyAccepted());
    }

    private void notifyAccepted() {
        if (null != listener) {
            listener.onAccepted();
        }
    }

    @AdGate
    private void startNavHostActivity(boolean isAgreement) {
        if (isAgreement) {
            a_2.j().d("/app/entrance/AgreementActivity")
                    .withInt("type", 1)
                    .navigation();
        } else {
            a_2.j().d("/app/entrance/AgreementActivity")
                    .withInt("type", 2)
                    .navigation();
        }
    }
}
