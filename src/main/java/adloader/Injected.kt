package adloader

import android.content.Context
import listener.NativeAdListener

/** Loaders of the ads placed between pages. The ad stand-in has no ads: every request fails. */
object Injected {
    fun getDrawAdLoader(context: Context): DrawAdLoader? = DrawAdLoader()

    class DrawAdLoader {
        private var listener: NativeAdListener? = null

        fun setAdListener(listener: NativeAdListener) {
            this.listener = listener
        }

        fun loadAd(spaceId: String) {
            listener?.onAdFailed(-1, "no ad")
        }
    }
}
