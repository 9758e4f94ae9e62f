/*
 * Holds one static no-op taking a message click listener and ignoring it.
 */
package com.elvivan.module.common.widget.dialog;

public final class MessageDefaults {

    public static void onMessageEmpty(MessageXPopup.OnMessageClickListener listener) {}
}
