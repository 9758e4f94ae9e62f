/*
 * Replays a captured advice call: run ignores its args and casts state to the activity, a View and
 * the join point for YQBLoginActivity.handleClickAdvice, so the state order must match these
 * indexes.
 */
package app.login.aspect

import android.view.View
import com.elvivan.lib_login.activity.YQBLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class YqbLoginViewClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        YQBLoginActivity.handleClickAdvice(state[0] as YQBLoginActivity, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
