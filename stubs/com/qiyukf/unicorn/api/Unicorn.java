// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn): no chat service is available here,
// so no chat page is made and callers take their "cannot reach customer service" path.
package com.qiyukf.unicorn.api;

import android.view.ViewGroup;

import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

public class Unicorn {
    private static boolean initialized;

    private Unicorn() {
    }

    public static void initSdk() {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** No chat service: answers null. */
    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        return null;
    }

    public static void logout() {
    }
}
