package app.ads.adapter

import app.ads.model.AdSize

/**
 * Express ad loader.
 *
 */
interface ExpressAdLoader : AdAdapter {
    /**
     * Load an ad.
     */
    fun loadAd(placementId: String, adSize: AdSize)

    /**
     * Destroy ad loader.
     */
    override fun destroy()
}
