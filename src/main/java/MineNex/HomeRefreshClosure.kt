/*
 * AspectJ around closure that calls HomeFragment.jumpToMeasureHeightAdvice with state slot 0 as
 * the fragment and slot 1 as the join point, ignoring args.
 */
package MineNex

import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public open class HomeRefreshClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any?>?): Any? {
        var fragment = state[0]
        var joinPoint = state[1]
        HomeFragment.jumpToMeasureHeightAdvice(fragment as HomeFragment, joinPoint as JoinPoint)
        return null
    }
}
