package BelbeNor

import callback.BooleanCallback
import androidx.fragment.app.Fragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/** Around-advice closure that runs the woven body with the captured arguments. */
open class VideoGalleryPointCutClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = getState()
        // The state slots must hold the aspect, Fragment, callback and join point in this order,
        // or the casts fail.
        AspectHandler.videoGalleryPointCut(state[0] as AspectHandler, state[1] as Fragment, state[2] as BooleanCallback, state[3] as JoinPoint)
        return null
    }
}
