/*
 * Debounces annotated methods through one shared instance taken from aspectOf. aroundJoinPoint
 * builds a key from the class, the method and the arguments. It drops the call only when the key
 * matches the last one and the window has not passed; otherwise it records the call and runs the
 * method.
 */
package me.charity.core.aop

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.reflect.CodeSignature

/** Aspect behind [SingleClick]: drops a repeat of the same method and arguments within the window. */
class SingleClickAspect {
    private var lastTime = 0L
    private var lastKey: String? = null

    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, singleClick: SingleClick): Any? {
        val signature = joinPoint.signature as CodeSignature
        // Arguments are joined through toString, e.g. Foo.onClick(1,a), so calls with different
        // arguments never block each other.
        val key = joinPoint.args.joinToString(",", "${signature.declaringType.name}.${signature.name}(", ")")
        val now = System.currentTimeMillis()
        // A dropped call returns null instead of the method's result.
        if (now - lastTime < singleClick.value && key == lastKey) return null
        lastTime = now
        lastKey = key
        return joinPoint.proceed()
    }

    fun aroundSingleClick(joinPoint: ProceedingJoinPoint, singleClick: SingleClick): Any? =
        aroundJoinPoint(joinPoint, singleClick)

    companion object {
        private val INSTANCE = SingleClickAspect()

        @JvmStatic
        fun aspectOf(): SingleClickAspect = INSTANCE
    }
}
