package app.ads.adapter

import android.view.View
import android.view.ViewGroup
import app.ads.model.AdSize

/**
 * Banner ad.
 *
 */
interface BannerAd : AdAdapter {
    /**
     * Get the ad view.
     */
    fun getAdView(): View?

    /**
     * Load an ad.
     */
    fun loadAd(placementId: String, adSize: AdSize)

    /**
     * Attach to container.
     */
    fun attachToContainer(container: ViewGroup)

    /**
     * Destroy ad.
     */
    override fun destroy()
}
