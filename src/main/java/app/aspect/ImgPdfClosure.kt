/*
 * Lets AspectJ around advice resume ImgPdfFragment's click body through this closure.
 */
package app.aspect

import android.view.View
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ImgPdfFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class ImgPdfClosure(args: Array<Any>) : AroundClosure(args) {
    override fun run(args: Array<Any>): Any? {
        // State must hold fragment, clicked view, then join point; another order fails the casts.
        ImgPdfFragment.onClickAroundBody(state[0] as ImgPdfFragment, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
