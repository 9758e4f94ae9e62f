/*
 * Around-advice closure that casts its four captured state values and hands them to
 * AspectHandler.startGalleryActivity, ignoring the run arguments.
 */
package BelbeNor

import android.app.Activity
import callback.BooleanCallback
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class ActivityAroundClosureB(state: Array<Any>) : AroundClosure(state) {
    override fun run(arguments: Array<Any>): Any? {
        val args = state
        AspectHandler.startGalleryActivity(args[0] as AspectHandler, args[1] as Activity, args[2] as BooleanCallback, args[3] as JoinPoint)
        // Always returns null, so the advised call yields no value.
        return null
    }
}
