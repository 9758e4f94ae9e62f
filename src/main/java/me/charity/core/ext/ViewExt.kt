package me.charity.core.ext

import android.view.View
import android.view.ViewGroup

/** Takes the view out of its parent, if it has one (e.g. an ad view before it is re-added). */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
