/*
 * Presenter for the document contract; it has no dependencies and showMessage takes no action.
 */
package com.elvivan.module.common.pack_document.presenter;

import contract.DocumentContract;
import mvp.BasePresenter;

public class DocumentPresenter extends BasePresenter<DocumentContract.View>
        implements DocumentContract.Presenter {

    @javax.inject.Inject
    public DocumentPresenter() {
    }

    @Override
    public void showMessage(String message) {

    }
}
