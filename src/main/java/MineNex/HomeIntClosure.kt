/*
 * Unpacks an AspectJ around-closure state array and forwards it to HomeFragment.onJumpTypeAdvice;
 * slots must be ordered fragment, boxed jump type, join point.
 */
package MineNex

import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

public open class HomeIntClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any?>?): Any? {
        var fragment = state[0]
        var jumpType = state[1]
        var joinPoint = state[2]
        // a null type is passed on as 0
        HomeFragment.onJumpTypeAdvice(fragment as HomeFragment, Conversions.intValue(jumpType), joinPoint as JoinPoint)
        // The advice's result is dropped; this closure always yields null.
        return null
    }
}
