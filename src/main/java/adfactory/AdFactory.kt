package adfactory

import android.content.Context
import app.ads.adapter.AdAdapter
import app.ads.adapter.AdInteractionCallback
import adslot.AdSlot

/** Makes the adapter of an ad slot. The ad stand-in has no ads: its adapter never loads one. */
object AdFactory {
    fun newAdapter(context: Context, slot: AdSlot): AdAdapter = object : AdAdapter {
        override fun getSessionId(): String = ""
        override fun setAdUnitId(adUnitId: String) {}
        override fun setAdListener(callback: AdInteractionCallback) {}
        override fun destroy() {}
    }
}
