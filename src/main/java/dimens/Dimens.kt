package dimens

import android.content.Context
import androidx.annotation.DimenRes
import app.ui.contextDimenPixelSize

/** [app.ui.contextDimenPixelSize] in the call form (context first) some screens use. */
fun contextDimenPixelSize(context: Context, @DimenRes id: Int): Int = context.contextDimenPixelSize(id)
