/*
 * Runs an AspectJ around-advice body: the four values captured in state are cast back to their
 * types and passed to AspectHandler.fragmentGalleryAnnotation.
 */
package BelbeNor

import android.app.Activity
import callback.BooleanCallback
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class ActivityAroundClosureA(state: Array<Any>) : AroundClosure(state) {
    override fun run(arguments: Array<Any>): Any? {
        // The run arguments are ignored; only the state from construction is used.
        val args = state
        AspectHandler.fragmentGalleryAnnotation(
            args[0] as AspectHandler,
            args[1] as Activity,
            args[2] as BooleanCallback,
            args[3] as JoinPoint
        )
        return null
    }
}
