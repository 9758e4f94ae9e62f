/*
 * AspectJ around closure that hands the stored fragment, clicked View and join point to
 * onClickAdvice, in state order 0 to 2, returning null.
 */
package MineNex

import android.view.View

import com.elvivan.implement_module_scanner.ui.tab.home.HomeFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

public open class HomeViewClickClosure(state: Array<Any?>) : AroundClosure(state) {
    public override fun run(args: Array<Any?>?): Any? {
        var fragment = state[0]
        var v = state[1]
        var joinPoint = state[2]
        HomeFragment.onClickAdvice(fragment as HomeFragment, v as View, joinPoint as JoinPoint)
        return null
    }
}
