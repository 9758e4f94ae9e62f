package com.elvivan.module.common.util.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A one-shot timer: start() calls the tick listener once, the given time later, with the time
 * that has passed; restart() arms it again. It is stopped when the owning activity (a
 * LifecycleOwner) is destroyed.
 */
public class CountTimer implements DefaultLifecycleObserver {

    public interface OnTickListener {
        void onTick(long millisFly);
    }

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTimeUp;
    private OnTickListener tickListener;
    private long startTime;

    public CountTimer(Context context, long delayMillis) {
        this.delayMillis = delayMillis;
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    public void setTickListener(OnTickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, delayMillis);
    }

    public void restart() {
        start();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }

    private void onTimeUp() {
        if (tickListener != null) {
            tickListener.onTick(SystemClock.elapsedRealtime() - startTime);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        cancel();
        tickListener = null;
        owner.getLifecycle().removeObserver(this);
    }
}
