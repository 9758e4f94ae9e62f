package app.picpreview.component

import android.view.View

import com.elvivan.implement_module_scanner.ui.function.scanpreview.PicPreViewActivity

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure that runs the woven click body of PicPreViewActivity with its saved state.
class PicPreviewClosure(args: Array<Any?>) : AroundClosure(args) {
    public override fun run(args: Array<Any?>?): Any? {
        // Reads the saved state rather than the args parameter; the casts fix the order as
        // activity, view, then join point.
        val argsArray = this.state
        PicPreViewActivity.onClickAroundBody(argsArray[0] as PicPreViewActivity, argsArray[1] as View, argsArray[2] as JoinPoint)
        return null
    }
}
