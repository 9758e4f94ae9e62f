package ext

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in whole pixels. */
fun dimenPx(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
