/*
 * Around-advice closure that, when run, forwards its captured state to
 * AspectHandler.startCameraGalleryAdvice and does not read the args given to run.
 */
package BelbeNor

import androidx.fragment.app.Fragment
import callback.BooleanCallback
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class FragmentAroundClosure constructor(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // State must hold handler, Fragment, callback and JoinPoint in that order, or a cast
        // fails.
        AspectHandler.startCameraGalleryAdvice(
            state[0] as AspectHandler,
            state[1] as Fragment,
            state[2] as BooleanCallback,
            state[3] as JoinPoint
        )
        return null //void with no return type
    }
}
