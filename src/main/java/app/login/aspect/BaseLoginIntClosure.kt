/*
 * Wraps a captured around-advice call: run ignores its args, unboxes state[1] to an int, and hands
 * the activity, that int and the join point to BaseLoginActivity.doStartAgreementActivity, then
 * returns null.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.BaseLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class BaseLoginIntClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        BaseLoginActivity.doStartAgreementActivity(state[0] as BaseLoginActivity, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
