// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (CarGuo/GSYVideoPlayer, not on Maven Central).
// The stand-in player never enters a separate full-screen window, so there is nothing to come back from.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public final class GSYVideoManager {
    private GSYVideoManager() {}

    /** @return true when a full-screen player window was closed. */
    public static boolean backFromWindowFull(Context context) { return false; }
}
