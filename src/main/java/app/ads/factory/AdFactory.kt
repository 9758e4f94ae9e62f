package app.ads.factory

import android.app.Activity
import app.ads.config.AdConfig
import app.ads.listener.AdListener

/** Makes feed-ad requests. The ad stand-in has no ads: every request fails. */
object AdFactory {
    fun create(activity: Activity, config: AdConfig): FeedAdRequest = FeedAdRequest()

    class FeedAdRequest {
        var adListener: AdListener? = null

        /** Requests the ad of this unit. */
        fun setAdUnitId(unitId: String) {
            adListener?.onAdFailed(-1, "no ad")
        }
    }
}
