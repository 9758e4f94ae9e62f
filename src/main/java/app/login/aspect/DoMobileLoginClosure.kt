/*
 * Closure for mobile-login advice: run ignores its args, casts state[0] to the activity and
 * state[1] to the join point, and returns null after calling doMobileLogin.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.BaseLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class DoMobileLoginClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        BaseLoginActivity.doMobileLogin(state[0] as BaseLoginActivity, state[1] as JoinPoint)
        return null
    }
}
