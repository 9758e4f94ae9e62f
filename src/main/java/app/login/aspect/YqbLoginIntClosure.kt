/*
 * Wraps a captured around-advice call: run ignores its args, unboxes state[1] to an int, and
 * passes the activity, that int and the join point to
 * YQBLoginActivity.startAgreementActivityAdvice, returning null.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.YQBLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class YqbLoginIntClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        YQBLoginActivity.startAgreementActivityAdvice(state[0] as YQBLoginActivity, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
