/*
 * Closure for YQBLoginActivity login advice: run ignores its args, casts state[0] to the activity
 * and state[1] to the join point, and returns null after calling handleLoginAdvice.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.YQBLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class HandleLoginAdviceClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        YQBLoginActivity.handleLoginAdvice(state[0] as YQBLoginActivity, state[1] as JoinPoint)
        return null
    }
}
