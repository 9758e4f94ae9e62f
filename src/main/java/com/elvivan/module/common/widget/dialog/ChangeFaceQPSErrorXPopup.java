/*
 * Shows a centered error popup with an image loaded from the URL given to setQPSErrorImage, and a
 * tap on that image closes the popup. When auto-dismiss is on, onCreate() starts a five-second
 * timer that ticks once a second. Each tick writes the remaining seconds into tvOk, and the timer
 * dismisses the popup when it finishes. onDismiss() cancels the timer and drops it, so closing
 * early stops later ticks.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupChangeFaceQpsErrorBinding;
import com.elvivan.lib_common_new.util.timer.CountDownTimer;
import com.lxj.xpopup.core.CenterPopupView;

import me.charity.core.ext.GlideImageExtKt;

/**
 * setAutoDismiss and setQPSErrorImage take effect only if called before onCreate() runs, since onCreate() is the
 * only place that reads them.
 */
public class ChangeFaceQPSErrorXPopup extends CenterPopupView {

    /**
     * Non-null only from an onCreate() with autoDismiss set until the next onDismiss().
     */
    private CountDownTimer countDownTimer;
    private boolean autoDismiss;
    private String imageUrl;

    public ChangeFaceQPSErrorXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_change_face_qps_error;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        XpopupChangeFaceQpsErrorBinding binding = XpopupChangeFaceQpsErrorBinding.bind(getPopupImplView());
        GlideImageExtKt.loadInto(binding.qpsErrorImage, imageUrl);
        if (autoDismiss) {
            //倒计时
            countDownTimer = new CountDownTimer(null, 5 * 1000, 1000);
            countDownTimer.setListener(new CountDownTimer.CountDownListener() {
                @Override
                public void onStart(long millis) {
                }

                @Override
                public void onStop(long millis) {
                }

                @Override
                public void onResume(long millis) {
                }

                @Override
                public void onPause(long millis) {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction: 3400 ms left gives 3400 / 1000 = 3 and
                    // the label "我知道了(3s)".
                    binding.tvOk.setText(String.format("我知道了(%ss)", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    dismiss();
                }
            });
            countDownTimer.start();
        }
        // The image is the only close target. onCreate() sets no click listener on tvOk, which
        // here only shows the countdown.
        binding.qpsErrorImage.setOnClickListener(this::onCloseClick);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setQPSErrorImage(String url) {
        imageUrl = url;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The check covers popups built without autoDismiss, which never created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes a repeated onDismiss() skip the cancel.
            countDownTimer = null;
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
