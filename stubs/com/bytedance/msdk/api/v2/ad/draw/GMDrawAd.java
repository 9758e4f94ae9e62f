// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

/** A loaded draw ad; this stand-in never hands one out, so these only hold their listeners. */
public class GMDrawAd {
    private GMDrawExpressAdListener listener;
    private GMDislikeCallback dislikeCallback;

    public void setDrawAdListener(GMDrawExpressAdListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    public boolean hasDislike() {
        return false;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public void onPause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
