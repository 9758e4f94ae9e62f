/*
 * AspectJ around closure that feeds state slots 0 to 2 (fragment, ToolBean, join point) into
 * toolItemClickAdvice; a wrong slot order fails at the casts.
 */
package MineNex

import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment
import com.elvivan.module.bean.ToolBean

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public open class HomeToolListClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any?>?): Any? {
        var fragment = state[0]
        var bean = state[1]
        var joinPoint = state[2]
        HomeFragment.toolItemClickAdvice(fragment as HomeFragment, bean as ToolBean, joinPoint as JoinPoint)
        return null
    }
}
