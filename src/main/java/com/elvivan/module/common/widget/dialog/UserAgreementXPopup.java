/*
 * Shows a centered agreement dialog whose message holds two tappable links, with two buttons that
 * close the dialog and report the user's choice. The links are built with SpanUtils. Both open
 * AgreementActivity through ARouter via startNavHostActivity(), the first with type 1 and the
 * second with type 2. The accept and reject buttons pass their listener call to dismissWith() as
 * its callback instead of calling the listener before closing.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import callback.AgreementListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.elvivan.module.common.databinding.XpopupUserAgreementBinding;
import com.elvivan.module.res.R;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.aop.AdGate;

public class UserAgreementXPopup extends CenterPopupView {

    /**
     * Set by setOnAgreeClickListener(); both notify methods skip the call when it is null.
     */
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
        // Each setClickSpan applies to the text appended just before it. The first bracketed title
        // therefore calls handleAgreeClick and the second calls handleDisagreeClick, and create()
        // writes the result into the view.
        SpanUtils.with(binding.agreementContent)
                .append("请您务必仔细阅充分理解")
                .append("《用户协议》")
                .setClickSpan(ColorUtils.getColor(R.color.theme_color), false, this::handleAgreeClick)
                .append("和")
                .append("《隐私声明》")
                .setClickSpan(ColorUtils.getColor(R.color.theme_color), false, this::handleDisagreeClick)
                .append("各条款")
                .create();
        // A transparent highlight color hides the background a TextView paints over a link span
        // while it is pressed.
        binding.agreementContent.setHighlightColor(ColorUtils.getColor(com.elvivan.module.common.R.color.transparent));

        binding.tvQuit.setOnClickListener(this::onRejectClicked);
        binding.tvOk.setOnClickListener(this::onAcceptClicked);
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

    /**
     * Runs for the first link and opens the page with type 1; handleDisagreeClick() runs for the
     * second link with type 2.
     */
    private void handleAgreeClick(View view) {
        startNavHostActivity(true);
    }

    private void handleDisagreeClick(View view) {
        startNavHostActivity(false);
    }

    private void onRejectClicked(View view) {
        // The listener call is passed to dismissWith as a lambda; with no listener set, nothing is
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
    void startNavHostActivity(boolean isAgreement) {
        // Both branches build the same route and differ only in the int extra named type, 1 or 2.
        if (isAgreement) {
            ARouter.getInstance().build("/app/entrance/AgreementActivity")
                    .withInt("type", 1)
                    .navigation();
        } else {
            ARouter.getInstance().build("/app/entrance/AgreementActivity")
                    .withInt("type", 2)
                    .navigation();
        }
    }
}
