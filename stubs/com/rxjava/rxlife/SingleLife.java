// Stand-in for RxLife's SingleLife (rxlife-rxjava3): a Single whose subscription ends with the owner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class SingleLife<T> {
    private final Single<T> upstream;
    private final LifecycleOwner owner;
    private final boolean onMain;

    SingleLife(Single<T> upstream, LifecycleOwner owner, boolean onMain) {
        this.upstream = upstream;
        this.owner = owner;
        this.onMain = onMain;
    }

    public Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        LifeObserver life = new LifeObserver(owner);
        Single<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        Disposable d = source.doFinally(life::detach).subscribe(onSuccess, onError);
        life.attach(d);
        return d;
    }
}
