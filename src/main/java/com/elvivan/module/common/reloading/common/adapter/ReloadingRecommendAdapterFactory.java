package com.elvivan.module.common.reloading.common.adapter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class ReloadingRecommendAdapterFactory implements h_2<ReloadingRecommendAdapter> {
    @Override
    public ReloadingRecommendAdapter get() {
        return newInstance();
    }

    // Lazily holds the shared factory instance.
    private static final class SingletonHolder {
        private static final ReloadingRecommendAdapterFactory INSTANCE = new ReloadingRecommendAdapterFactory();
    }

    public static ReloadingRecommendAdapterFactory create() {
        // Always the same factory object, created on first call by holder class initialization
        // without a lock.
        return SingletonHolder.INSTANCE;
    }

    public static ReloadingRecommendAdapter newInstance() {
        return new ReloadingRecommendAdapter();
    }
}
