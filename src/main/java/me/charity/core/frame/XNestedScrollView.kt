package me.charity.core.frame

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** NestedScrollView used by the pages of the app; plain NestedScrollView behaviour. */
open class XNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
