/*
 * Wraps a RecyclerView or a plain View in its matching skeleton screen or builder, which the
 * caller then configures.
 */
package me.charity.core.frame.skeleton

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object SkeletonFactory {

    /** 构建列表骨架屏  */
    fun recyclerSkeleton(recyclerView: RecyclerView): RecyclerSkeleton.Screen {
        return RecyclerSkeleton.Screen(recyclerView)
    }

    /** 构建骨架屏  */
    fun viewSkeleton(view: View): ViewSkeleton.Builder {
        return ViewSkeleton.Builder(view)
    }

}
