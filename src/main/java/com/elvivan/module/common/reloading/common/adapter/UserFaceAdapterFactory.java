/*
 * Dagger factory for UserFaceAdapter, which has no dependencies. create() hands back a single
 * shared factory, while get() and newInstance() return a new adapter each call.
 */
package com.elvivan.module.common.reloading.common.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserFaceAdapterFactory implements Factory<UserFaceAdapter> {
    @Override
    public UserFaceAdapter get() {
        return newInstance();
    }

    // Lazily holds the shared factory instance.
    private static final class SingletonHolder {
        private static final UserFaceAdapterFactory INSTANCE = new UserFaceAdapterFactory();
    }

    public static UserFaceAdapterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Static so generated code can build the adapter directly.
     */
    public static UserFaceAdapter newInstance() {
        return new UserFaceAdapter();
    }
}
