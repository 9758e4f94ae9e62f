/*
 * Reports a failed stream to the user by showing the throwable's text as a warning, then hides the
 * activity's loading indicator.
 */
package com.elvivan.scan.toolbox.activity;

import io.reactivex.rxjava3.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final ToolsLinkToTextActivity activity;

    ErrorConsumer(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable s) throws Throwable {
        activity.showWarning(s.toString());
        activity.hideLoading();
    }
}
