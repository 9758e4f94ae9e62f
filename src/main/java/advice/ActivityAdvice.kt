package advice

import com.elvivan.implement_module_scanner.ui.MainActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Runs the advised MainActivity body with the arguments captured in state.
public class ActivityAdvice(o: Array<Any?>) : AroundClosure(o) {
    public override fun run(o: Array<Any?>): Any? {
        val state = this.state
        // state must hold MainActivity, then JoinPoint; otherwise these casts throw, and run
        // always returns null.
        MainActivity.startCameraFromCenter(state[0] as MainActivity, state[1] as JoinPoint)
        return null
    }
}
