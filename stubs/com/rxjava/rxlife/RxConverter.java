// Stand-in for RxLife's converter (rxlife-rxjava3): wraps an Observable or Single into its lifecycle-bound form.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleConverter;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>, SingleConverter<T, SingleLife<T>> {
    private final LifecycleOwner owner;
    private final boolean onMain;

    RxConverter(LifecycleOwner owner, boolean onMain) {
        this.owner = owner;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner, onMain);
    }

    @Override
    public SingleLife<T> apply(Single<T> upstream) {
        return new SingleLife<>(upstream, owner, onMain);
    }
}
