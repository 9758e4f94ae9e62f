package app.ads.adapter

/**
 * Native ad.
 *
 */
interface NativeAd : AdAdapter {
    /** The ad's rendered view; null until it is rendered. */
    val adView: android.view.View? get() = null
}
