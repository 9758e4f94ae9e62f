/*
 * Inflates cs_xpopup_ring_ad as a centred popup and wires its watch and cancel views in onCreate.
 * The block is read at tap time, so setBlock may be called before or after the popup is shown; if
 * it is never set, a tap only dismisses.
 */
package com.elvivan.module.ringring.widget.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.R

/** Offers a reward video instead of paying: watching gives the block true, declining false. */
class CSRingAdXpopup(context: Context) : CenterPopupView(context) {
    private var block: ((Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.cs_xpopup_ring_ad

    fun setBlock(block: (Boolean) -> Unit) {
        this.block = block
    }

    override fun onCreate() {
        super.onCreate()
        // dismissWith runs the callback once dismissal has finished; the !! throws
        // NullPointerException if the layout lacks the view.
        findViewById<View>(R.id.ring_ad_watch)!!.setOnClickListener { dismissWith { block?.invoke(true) } }
        findViewById<View>(R.id.ring_ad_cancel)!!.setOnClickListener { dismissWith { block?.invoke(false) } }
    }
}
