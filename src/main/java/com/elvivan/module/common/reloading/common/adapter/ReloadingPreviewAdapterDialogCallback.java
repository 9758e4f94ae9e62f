/*
 * Message-popup listener bound to one row of a ReloadingPreviewAdapter. Confirming calls
 * removeFace with the stored adapter and position. Cancelling falls back to
 * MessageDefaults.onMessageEmpty.
 */
package com.elvivan.module.common.reloading.common.adapter;

import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class ReloadingPreviewAdapterDialogCallback implements MessageXPopup.OnMessageClickListener {
    public final ReloadingPreviewAdapter adapter;
    /**
     * Fixed when the listener is built and not recomputed when the dialog is submitted.
     */
    public final int position;

    public ReloadingPreviewAdapterDialogCallback(ReloadingPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onSubmit() {
        ReloadingPreviewAdapter.removeFace(this.adapter, this.position);
    }

    @Override
    public void onCancel() {
        MessageDefaults.onMessageEmpty(this);
    }
}
