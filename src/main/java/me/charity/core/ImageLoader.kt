/*
 * Static front for Glide.with. Each method passes its argument to the Glide overload of the same
 * type and returns that RequestManager unchanged, so callers get Glide's own per-host behaviour.
 */
package me.charity.core

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Entry to Glide's request managers (in the form of a generated GlideApp). */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(activity: Activity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    /**
     * requestManager, create and load are further names for with(context) or with(view) and give
     * the same result.
     */
    @JvmStatic
    fun requestManager(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun requestManager(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun create(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun load(context: Context): RequestManager = Glide.with(context)
}
