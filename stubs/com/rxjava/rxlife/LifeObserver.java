// Stand-in for RxLife's lifecycle hook (rxlife-rxjava3): disposes one subscription on ON_DESTROY and stops
// watching the lifecycle once the subscription ends.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

final class LifeObserver implements LifecycleEventObserver {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Lifecycle lifecycle;
    private volatile Disposable disposable;
    private volatile boolean finished;

    LifeObserver(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
    }

    void attach(Disposable d) {
        disposable = d;
        onMain(() -> {
            if (finished || d.isDisposed()) return;
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else {
                lifecycle.addObserver(this);
            }
        });
    }

    void detach() {
        finished = true;
        onMain(() -> lifecycle.removeObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Disposable d = disposable;
            if (d != null && !d.isDisposed()) d.dispose();
            detach();
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else MAIN.post(runnable);
    }
}
