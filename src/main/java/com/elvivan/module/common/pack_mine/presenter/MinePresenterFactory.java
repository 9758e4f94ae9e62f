/*
 * Supplies CollectionBasePresenter objects through the Factory interface: each get() builds a new
 * presenter that takes no dependencies, while getInstance() returns one shared factory.
 */
package com.elvivan.module.common.pack_mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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
     * The holder defers creating the shared factory until getInstance() first runs, and class
     * initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final MinePresenterFactory INSTANCE = new MinePresenterFactory();
    }
}
