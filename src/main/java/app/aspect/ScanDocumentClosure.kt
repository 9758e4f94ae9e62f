/*
 * Lets AspectJ around advice resume ScanDocumentFragment's click body through this closure.
 */
package app.aspect

import android.view.View
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ScanDocumentFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class ScanDocumentClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // State is read as fragment, clicked view, join point; the args parameter goes unused.
        ScanDocumentFragment.onClickAroundBody(state[0] as ScanDocumentFragment, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
