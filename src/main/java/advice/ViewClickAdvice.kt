package advice

import android.view.View
import com.elvivan.implement_module_scanner.ui.MainActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised MainActivity body with the arguments captured in state.
public class ViewClickAdvice(o: Array<Any?>) : AroundClosure(o) {
    /**
     * state must hold MainActivity, View, then JoinPoint, in that order; otherwise these casts
     * throw.
     */
    @Throws(NoSuchMethodException::class)
    public override fun run(o: Array<Any?>): Any? {
        val state = this.state
        MainActivity.handleOnClick(state[0] as MainActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
