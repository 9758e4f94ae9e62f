// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3): ties an RxJava 3 subscription to a
// LifecycleOwner, so that it is disposed when the owner reaches ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    /** Converter for {@code observable.to(RxLife.to(owner))}: events arrive on the upstream's thread. */
    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner, false);
    }

    /** Like {@link #to}, with the events moved to the main thread. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, true);
    }
}
