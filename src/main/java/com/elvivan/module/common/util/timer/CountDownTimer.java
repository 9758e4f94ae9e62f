/*
 * Wraps android.os.CountDownTimer so it can be restarted and is cleaned up with the activity. The
 * constructor registers the object as a lifecycle observer only when the activity is a
 * LifecycleOwner; otherwise cancel must be called by hand. start() cancels any running platform
 * timer, then builds a new one from the stored durations. Ticks and the finish are forwarded to
 * the current listener, and onDestroy cancels, drops the listener and unregisters.
 */
package com.elvivan.module.common.util.timer;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A countdown tied to an activity: ticks every interval until the time is up, and stops by itself
 * when the activity (a LifecycleOwner) is destroyed. start() restarts it from the full time.
 */
public class CountDownTimer implements DefaultLifecycleObserver {

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownListener listener;
    private android.os.CountDownTimer timer;

    public CountDownTimer(Activity activity, long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Without this cancel, a second start() would leave two timers ticking into the same
        // listener.
        cancel();
        timer = new android.os.CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared first, so a later cancel() does not touch a finished timer.
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancel();
        listener = null;
        owner.getLifecycle().removeObserver(this);
    }
}
