package adlistener

import app.ads.adapter.AdAdapter

/** Events of an in-list (feed) ad. */
interface AdListener {
    fun onAdShow()
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailed(code: Int, errorMsg: String)
    fun onNativeAdLoad(ad: AdAdapter?)
}
