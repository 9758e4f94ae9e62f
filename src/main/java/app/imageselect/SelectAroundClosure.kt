/*
 * Wraps the picker arguments in an AspectJ around closure, so proceeding the join point opens the
 * picker.
 */
package app.imageselect

import android.content.Context
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

open class SelectAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    /**
     * Ignores args and unpacks the state stored at construction: context, two unboxed ints,
     * listener, join point. It returns null because openPicker returns nothing.
     */
    override fun run(args: Array<Any?>?): Any? {
        val state: Array<Any?> = this.state
        ImgSelectUtil.openPicker(
            state[0] as Context,
            Conversions.intValue(state[1]),
            Conversions.intValue(state[2]),
            state[3] as ImgSelectListener, state[4] as JoinPoint
        )
        return null
    }

}
