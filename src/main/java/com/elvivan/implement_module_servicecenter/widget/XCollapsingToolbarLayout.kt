package com.elvivan.implement_module_servicecenter.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A CollapsingToolbarLayout that tells a listener when its scrim shows or hides (the bar has
 * collapsed or expanded past the scrim trigger).
 */
class XCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private var listener: ((XCollapsingToolbarLayout, Boolean) -> Unit)? = null
    private var scrimsShown = false

    fun setOnScrimsListener(listener: ((XCollapsingToolbarLayout, Boolean) -> Unit)?) {
        this.listener = listener
        listener?.invoke(this, scrimsShown)
    }

    fun isScrimsShown(): Boolean = scrimsShown

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown != shown) {
            scrimsShown = shown
            listener?.invoke(this, shown)
        }
    }
}
