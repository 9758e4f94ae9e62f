/*
 * Centered retention popup with two buttons: OK dismisses the popup and then notifies an optional
 * agreement listener, while exit goes through AspectJ around advice from AdGateAspect before
 * finishing every activity and exiting the app. The static initializer builds the join-point
 * static part that U needs. U packs this popup and a fresh join point into a
 * UserRetainExitClosure, and the aspect may proceed into exitAppDelayed through that closure. The
 * AdGate annotation is read reflectively once and cached in a static field.
 */
package com.elvivan.module.common.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import callback.AgreementListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupUserRetainBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserRetainXPopup extends CenterPopupView {
    /**
     * Optional; while null, agreeing only dismisses the popup.
     */
    private AgreementListener agreeListener;

    public UserRetainXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_user_retain;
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
    protected void onCreate() {
        super.onCreate();
        XpopupUserRetainBinding viewBinding = XpopupUserRetainBinding.bind(getPopupImplView());
        viewBinding.tvOk.setOnClickListener(this::onAgreeClick);
        viewBinding.exitApp.setOnClickListener(this::onExitClick);
    }

    public void setOnAgreeClickListener(AgreementListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    private void notifyAgree() {
        if (this.agreeListener != null) {
            this.agreeListener.onAgree();
        }
    }

    private void onAgreeClick(View v) {
        // The listener is passed as the dismissWith callback, so it is notified as part of
        // dismissing rather than before the popup closes.
        dismissWith(this::notifyAgree);
    }

    private void onExitClick(View v) {
        U();
    }

    // The name must stay in step with the reflective lookup of the annotation below.
    @AdGate
    private void U() {
        try {
            // Needs exitAppPointcut, which the static initializer sets before any instance exists.
            JoinPoint joinPoint = Factory.makeJP(exitAppPointcut, this, this);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            // Slot order must match UserRetainExitClosure.run: popup at 0, join point at 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new UserRetainExitClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = exitAppAnnotation;
            // The first call looks up the annotation reflectively; later calls reuse the cached
            // static.
            if (annotation == null) {
                annotation = UserRetainXPopup.class.getDeclaredMethod("U").getAnnotation(AdGate.class);
                exitAppAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice escape unchanged without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    // Body of the advised exit: finish all activities, then exit shortly after.
    static final void exitAppDelayed(UserRetainXPopup popup, JoinPoint joinPoint) {
        ActivityUtils.finishAllActivities();
        // The final step is posted to the main looper 300 ms after ActivityUtils.finishAllActivities() instead of running
        // inline.
        new Handler(Looper.getMainLooper()).postDelayed(com.blankj.utilcode.util.AppUtils::exitApp, 300);
    }

    private static /* synthetic */ Annotation exitAppAnnotation;

    private static /* synthetic */ JoinPoint.StaticPart exitAppPointcut;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserRetainXPopup.java", UserRetainXPopup.class);
        exitAppPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "exitApp", "com.elvivan.module.common.widget.dialog.UserRetainXPopup", "", "", "", "void"), 65);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
