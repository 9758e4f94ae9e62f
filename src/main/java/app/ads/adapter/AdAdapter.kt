package app.ads.adapter

import app.ads.adapter.AdInteractionCallback

/**
 * Base ad adapter interface.
 *
 */
interface AdAdapter {

    /**
     * Get the session ID.
     */
    fun getSessionId(): String

    /**
     * Set the ad unit ID.
     */
    fun setAdUnitId(adUnitId: String)

    /**
     * Set the ad event listener.
     */
    fun setAdListener(callback: AdInteractionCallback)

    /**
     * Release the ad.
     */
    fun destroy()
}
