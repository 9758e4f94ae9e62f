/*
 * Dialog click listener that captures a MemberCenterActivity and a package id. Submitting hands
 * both to the activity's static w2 method, while cancelling defers to
 * MessageDefaults.onMessageEmpty.
 */
package com.elvivan.module.common.pack_mine.activity;

import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class MemberCenterPopupListener implements MessageXPopup.OnMessageClickListener {
    public final MemberCenterActivity activity;
    public final long packageId;

    public MemberCenterPopupListener(MemberCenterActivity memberCenterActivity, long packageId) {
        this.activity = memberCenterActivity;
        this.packageId = packageId;
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.OnMessageClickListener
    public void onCancel() {
        // Cancel passes this listener to the shared default handler instead of calling the
        // activity.
        MessageDefaults.onMessageEmpty(this);
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.OnMessageClickListener
    public final void onSubmit() {
        // Both values were fixed when the listener was built, so w2 gets the id chosen at that
        // moment.
        MemberCenterActivity.w2(this.activity, this.packageId);
    }
}
