/*
 * An AspectJ around-closure whose run ignores its arguments, hands the stored join point to
 * CropPointsHelper.openMeasureHeightPage and returns null.
 */
package BelbeNor

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 环绕通知的闭包，执行被织入的方法
 */
open class TraceClosure(args: Array<Any>) :
    AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        CropPointsHelper.openMeasureHeightPage(state[0] as JoinPoint)
        return null
    }
}
