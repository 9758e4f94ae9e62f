package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class MinePresenterFactory implements Factory<CollectionBasePresenter> {
    public static MinePresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CollectionBasePresenter newInstance() {
        return new CollectionBasePresenter();
    }

    @Override
    public CollectionBasePresenter get() {
        return newInstance();
    }

    /**
     * The holder delays creating the shared factory until getInstance() is first called.
     */
    private static final class InstanceHolder {
        private static final MinePresenterFactory INSTANCE = new MinePresenterFactory();
    }
}
