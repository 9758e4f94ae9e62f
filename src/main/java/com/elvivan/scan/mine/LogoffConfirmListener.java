/*
 * Connects the logoff confirmation popup to MineFragment. Submit calls MineFragment.confirmLogoff,
 * which asks the presenter to cancel the account, and Cancel keeps the interface's default
 * behaviour.
 */
package com.elvivan.scan.mine;

import com.elvivan.module.common.widget.dialog.MessageXPopup;

// Click callback of the logoff dialog in MineFragment.
public final class LogoffConfirmListener implements MessageXPopup.OnMessageClickListener {
    public final MineFragment fragment;

    public LogoffConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        MessageXPopup.OnMessageClickListener.super.onCancel();
    }

    @Override
    public final void onSubmit() {
        MineFragment.confirmLogoff(fragment);
    }
}
