package app.ads.adapter

import android.view.ViewGroup

/**
 * View ad base.
 *
 */
interface ViewAd : AdAdapter {
    /**
     * Attach to container.
     */
    fun attachToContainer(container: ViewGroup?)

    /**
     * Destroy ad.
     */
    override fun destroy()
}
