/*
 * Adapts AgreementListener results for SplashActivity: confirming calls its static handler with
 * the held activity, and cancelling falls back to the interface's default behaviour.
 */
package com.elvivan.scan.entrance;

import agreement.AgreementListener;

public final class SplashActivityCallback implements AgreementListener {
    public final SplashActivity activity;

    public SplashActivityCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        AgreementListener.super.onCancel();
    }

    @Override
    public final void onConfirm() {
        SplashActivity.handleAgreementConfirmed(activity);
    }
}
