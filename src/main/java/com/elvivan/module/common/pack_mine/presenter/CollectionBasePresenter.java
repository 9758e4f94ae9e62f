package com.elvivan.module.common.pack_mine.presenter;

import contract.CollectionContract2;

import i7.a_2;

import mvp.BasePresenter;

/**
 * Adds no behaviour of its own; everything comes from BasePresenter and CollectionContract2.
 */
public class CollectionBasePresenter extends BasePresenter<CollectionContract2.View2> implements CollectionContract2.Presenter{

    @a_2
    public CollectionBasePresenter() {
    }
}
