/*
 * Replays a captured advice call: run ignores its args and casts state to the activity, a View and
 * the join point for CSRingLoginActivity.handleClickAdvice, so the state order must match these
 * indexes.
 */
package app.login.aspect

import android.view.View
import com.elvivan.lib_login.activity.CSRingLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class CsRingLoginViewClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        CSRingLoginActivity.handleClickAdvice(state[0] as CSRingLoginActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
