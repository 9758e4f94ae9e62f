package app.tracing

import com.elvivan.implement_module_scanner.ui.function.documentChange.scan.ChangeScanFragment

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure that runs the woven body of ChangeScanFragment with its join point.
internal class ChangeScanAroundClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // The fragment must be at index 0 and the join point at index 1. The woven body's result
        // is dropped and null is returned.
        val state = this.state
        val fragment = state[0]
        val joinPoint = state[1]
        ChangeScanFragment.aroundBody(fragment as ChangeScanFragment, joinPoint as JoinPoint)
        return null
    }
}
