package me.charity.core.aop

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.reflect.CodeSignature

/**
 * Aspect behind [AdGate]; one instance app-wide, so the last accepted call of any screen counts.
 * The key of a call is "declaringClass.method(arg0,arg1,...)".
 */
class AdGateAspect {
    /** Time of the last call that went through. */
    var lastClickTime: Long = 0L

    /** Key of the last call that went through. */
    var lastMethodName: String? = null

    fun reset() {
        lastClickTime = 0L
        lastMethodName = null
    }

    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, adGate: AdGate): Any? {
        val signature = joinPoint.signature as CodeSignature
        val key = joinPoint.args.joinToString(",", "${signature.declaringType.name}.${signature.name}(", ")")
        val now = System.currentTimeMillis()
        if (now - lastClickTime < adGate.value && key == lastMethodName) return null
        lastClickTime = now
        lastMethodName = key
        return joinPoint.proceed()
    }

    fun aroundAdGate(joinPoint: ProceedingJoinPoint, adGate: AdGate): Any? = aroundJoinPoint(joinPoint, adGate)

    companion object {
        private val INSTANCE = AdGateAspect()

        @JvmStatic
        fun aspectOf(): AdGateAspect = INSTANCE
    }
}
