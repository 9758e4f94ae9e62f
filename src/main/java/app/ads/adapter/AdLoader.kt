package app.ads.adapter

import app.ads.adapter.AdInteractionCallback

/**
 * Ad loader interface.
 *
 */
interface AdLoader : AdAdapter {
    /**
     * Set preload product IDs.
     */
    fun setPreloadIds(productIds: List<String>)

    /**
     * Set tracking URLs.
     */
    fun setTrackingUrls(urls: List<String>)

    /**
     * Complete loading with bids.
     */
    fun onBidsLoaded(winners: List<String?>)

    /**
     * Set ad unit ID (no-op for loader).
     */
    override fun setAdUnitId(adUnitId: String) {
    }

    /**
     * Set ad listener (no-op for loader).
     */
    override fun setAdListener(callback: AdInteractionCallback) {
    }

    /**
     * Set dimensions.
     */
    fun setDimensions(width: Int, height: Int)
}
