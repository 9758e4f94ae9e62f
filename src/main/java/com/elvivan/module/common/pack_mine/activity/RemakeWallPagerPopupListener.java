/*
 * Dialog click listener that captures a RemakeWallPagerActivity and an int position. Submitting
 * hands both to the activity's static x2 method, while cancelling defers to
 * MessageDefaults.onMessageEmpty.
 */
package com.elvivan.module.common.pack_mine.activity;

import com.elvivan.module.common.widget.dialog.MessageDefaults;
import com.elvivan.module.common.widget.dialog.MessageXPopup;

public final class RemakeWallPagerPopupListener implements MessageXPopup.OnMessageClickListener {
    public final RemakeWallPagerActivity activity;
    public final int position;

    public RemakeWallPagerPopupListener(RemakeWallPagerActivity remakeWallPagerActivity, int position) {
        this.activity = remakeWallPagerActivity;
        this.position = position;
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.OnMessageClickListener
    public void onCancel() {
        // Cancel passes this listener to the shared default handler instead of calling the
        // activity.
        MessageDefaults.onMessageEmpty(this);
    }

    @Override // com.elvivan.module.common.widget.dialog.MessageXPopup.OnMessageClickListener
    public final void onSubmit() {
        // Both values were fixed when the listener was built, so x2 gets the position chosen at
        // that moment.
        RemakeWallPagerActivity.x2(this.activity, this.position);
    }
}
