/*
 * Closure for one-key-login advice: run ignores its args, casts state[0] to the activity and
 * state[1] to the join point, and returns null after calling doOneKeyLogin.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.BaseLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class DoOneKeyLoginClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        BaseLoginActivity.doOneKeyLogin(state[0] as BaseLoginActivity, state[1] as JoinPoint)
        return null
    }
}
