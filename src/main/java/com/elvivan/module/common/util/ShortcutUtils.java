package com.elvivan.module.common.util;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

/** Launcher shortcuts of the app. */
public final class ShortcutUtils {
    private ShortcutUtils() {
    }

    /** Removes every dynamic shortcut the app has published (pinned ones stay). */
    public static void removeDynamicShortcuts(Context context) {
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
    }
}
