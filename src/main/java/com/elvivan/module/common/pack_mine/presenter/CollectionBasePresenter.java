/*
 * Presenter for CollectionContract2's View2 that adds nothing to BasePresenter. Its empty @Inject
 * constructor is what lets Dagger build it.
 */
package com.elvivan.module.common.pack_mine.presenter;

import contract.CollectionContract2;

import javax.inject.Inject;

import mvp.BasePresenter;

public class CollectionBasePresenter extends BasePresenter<CollectionContract2.View2> implements CollectionContract2.Presenter{

    @Inject
    public CollectionBasePresenter() {
    }
}
