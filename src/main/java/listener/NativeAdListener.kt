package listener

import app.ads.adapter.NativeAd

/** Result of a draw (full-page) ad request. */
interface NativeAdListener {
    fun onAdLoaded(ad: NativeAd?)
    fun onAdFailed(code: Int, errorMsg: String)
}
