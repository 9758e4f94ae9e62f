package app.ads.listener

import app.ads.adapter.NativeAd

/** Events of a feed ad. */
interface AdListener {
    fun onAdLoaded(ad: NativeAd?)
    fun onAdExposure()
    fun onAdClosed()
    fun onAdClicked()
    fun onAdFailed(code: Int, errorMsg: String)
}
