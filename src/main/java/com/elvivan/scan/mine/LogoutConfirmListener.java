/*
 * Connects the quit-login confirmation popup to MineFragment. Submit calls
 * MineFragment.confirmQuitLogin, which clears stored user info and logs in again as a tourist.
 */
package com.elvivan.scan.mine;

import com.elvivan.module.common.widget.dialog.MessageXPopup;

// Click callback of the quit-login dialog in MineFragment.
public final class LogoutConfirmListener implements MessageXPopup.OnMessageClickListener {
    public final MineFragment fragment;

    public LogoutConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        MessageXPopup.OnMessageClickListener.super.onCancel();
    }

    @Override
    public final void onSubmit() {
        MineFragment.confirmQuitLogin(fragment);
    }
}
