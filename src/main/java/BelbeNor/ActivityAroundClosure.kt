/*
 * Around-advice closure that, when run, forwards its captured state to
 * AspectHandler.startVideoGalleryAdvice and ignores the args passed to run.
 */
package BelbeNor

import android.app.Activity
import callback.VideoGalleryCallback
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ActivityAroundClosure constructor(args: Array<kotlin.Any>) : AroundClosure(args) {
    override fun run(args: Array<kotlin.Any>): kotlin.Any? {
        val state = this.state
            // The casts fix the state order as handler, Activity, callback, JoinPoint, and any
            // other order throws ClassCastException.
            AspectHandler.startVideoGalleryAdvice(
                state[0] as AspectHandler,
                state[1] as Activity,
                state[2] as VideoGalleryCallback,
                state[3] as JoinPoint
            )
        return null //void with no return type
    }
}
