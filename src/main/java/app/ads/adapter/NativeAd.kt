package app.ads.adapter

/**
 * Native ad.
 *
 */
interface NativeAd : AdAdapter
