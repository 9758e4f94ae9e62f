/*
 * Empty presenter for the results screen, built through its injectable no-argument constructor.
 */
package com.elvivan.module.common.document_results.presenter;

import contract.DocumentResultsContract;

public class DocumentResultsPresenter extends mvp.BasePresenter<DocumentResultsContract.View> implements DocumentResultsContract.Presenter {


    @javax.inject.Inject
    public DocumentResultsPresenter() {
    }
}
