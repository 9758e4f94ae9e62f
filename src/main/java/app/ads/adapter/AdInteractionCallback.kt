/*
 * Listener passed to AdAdapter.setAdListener, receiving ad results, clicks and cancellation.
 */
package app.ads.adapter

/**
 * Ad interaction callback.
 *
 */
interface AdInteractionCallback {
    fun onAdResult(type: Int, path: String?, isPermanent: Boolean)

    fun onAdClicked()

    fun onCancel()
}
