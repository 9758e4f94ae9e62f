// Stand-in for the GroMore (Pangle mediation) ad SDK, com.bytedance.msdk: no ad is ever served.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public final int width;
    public final int height;
    public final boolean bidNotify;
    public final boolean splashPreLoad;
    public final boolean muted;
    public final int timeOut;

    GMAdSlotSplash(Builder b) {
        width = b.width;
        height = b.height;
        bidNotify = b.bidNotify;
        splashPreLoad = b.splashPreLoad;
        muted = b.muted;
        timeOut = b.timeOut;
    }

    /**
     * The builder only stores these values, and this stub's GMSplashAd.loadAd ignores the slot, so
     * the size, timeout and mute setting never shape a request as they do in the GroMore SDK.
     */
    public static class Builder {
        int width;
        int height;
        boolean bidNotify;
        boolean splashPreLoad;
        boolean muted;
        int timeOut = 3000;

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(this);
        }
    }
}
