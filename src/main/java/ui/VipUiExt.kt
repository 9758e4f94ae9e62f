package ui

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.contextDimen
import com.bumptech.glide.Glide

/** Loads a picture (url, file or resource) into [view]; an empty model leaves the view as it is. */
fun loadImage(view: ImageView, model: Any?) {
    if (model == null || (model is String && model.isEmpty())) return
    Glide.with(view).load(model).into(view)
}

fun contextColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun contextDimen(context: Context, @androidx.annotation.DimenRes id: Int): Float = context.contextDimen(id)

@JvmName("contextColorOf")
fun Context.contextColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
