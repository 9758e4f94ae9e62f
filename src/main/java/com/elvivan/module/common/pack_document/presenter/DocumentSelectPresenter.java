package com.elvivan.module.common.pack_document.presenter;

import contract.DocumentSelectContract;

/**
 * Presenter of the document select screen (DocumentSelectActivity); the screen's presenter type is
 * {@link DocumentPresenter}, whose job this one shares.
 */
public class DocumentSelectPresenter extends DocumentPresenter implements DocumentSelectContract.Presenter {

    @javax.inject.Inject
    public DocumentSelectPresenter() {
    }
}
