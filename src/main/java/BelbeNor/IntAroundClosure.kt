/*
 * Around-advice closure that, when run, passes its captured int and JoinPoint to
 * CropPointsHelper.openCameraExActivity.
 */
package BelbeNor

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class IntAroundClosure constructor(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        val state = this.state
        CropPointsHelper.openCameraExActivity(
            Conversions.intValue(state[0]),
            state[1] as JoinPoint
        )
        return null //void
    }
}
