package com.elvivan.module.common.reloading.common.adapter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class UserFaceAdapterFactory implements h_2<UserFaceAdapter> {
    @Override
    public UserFaceAdapter get() {
        return newInstance();
    }

    // Lazily holds the shared factory instance.
    private static final class SingletonHolder {
        private static final UserFaceAdapterFactory INSTANCE = new UserFaceAdapterFactory();
    }

    public static UserFaceAdapterFactory create() {
        // Always the same factory object, created on first call by holder class initialization
        // without a lock.
        return SingletonHolder.INSTANCE;
    }

    public static UserFaceAdapter newInstance() {
        return new UserFaceAdapter();
    }
}
