package com.elvivan.module.common.widget.dialog;

public final class VIPOpenRemindDefaults {

    /**
     * All three defaults return true, so every button proceeds to dismiss().
     */
    public static boolean canConfirm(VIPOpenRemindXPopup.Listener listener) {
        return true;
    }

    public static boolean canCancel(VIPOpenRemindXPopup.Listener listener) {
        return true;
    }

    public static boolean canOpen(VIPOpenRemindXPopup.Listener listener) {
        return true;
    }
}
