package com.elvivan.implement_module_servicecenter.tab.activity

import adlistener.AdListener
import app.ads.adapter.AdAdapter
import java.util.WeakHashMap

private val listeners = WeakHashMap<AdAdapter, AdListener>()

/** The feed-ad events of this adapter. */
internal var AdAdapter.adListener: AdListener?
    get() = listeners[this]
    set(value) {
        if (value == null) listeners.remove(this) else listeners[this] = value
    }

/** Setting the unit id requests the ad; the ad stand-in has none, so the listener hears a failure. */
internal var AdAdapter.unitId: String
    get() = ""
    set(value) {
        setAdUnitId(value)
        adListener?.onAdFailed(-1, "no ad")
    }
