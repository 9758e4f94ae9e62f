// Stands in for the ad module's page-ad preloader (GroMore ads, not served by any registry here):
// there are no ads, so obtain gives no preloader.
package adloader

import android.content.Context

/** Preloads the ad shown over pages: their urls, then the cover picture and its interval. */
interface AdPreloader {
    fun setUrls(urls: List<String>)

    fun load(coverUrl: String?, interval: Int)

    companion object {
        fun obtain(context: Context): AdPreloader? = null
    }
}
