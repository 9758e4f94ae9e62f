// Stand-in for com.shuyu.gsyvideoplayer.listener.LockClickListener (CarGuo/GSYVideoPlayer, not on Maven Central).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
