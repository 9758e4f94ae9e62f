/*
 * Follows the same pattern for CSRingLoginActivity: run ignores its args, unboxes the int in
 * state[1], and passes it with the activity and join point to handleStartAgreementAdvice,
 * returning null.
 */
package app.login.aspect

import com.elvivan.lib_login.activity.CSRingLoginActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class CsRingLoginIntClosure(state: Array<out Any?>?) : AroundClosure(state) {
    override fun run(args: Array<out Any?>?): Any? {
        CSRingLoginActivity.handleStartAgreementAdvice(state[0] as CSRingLoginActivity, Conversions.intValue(state[1]), state[2] as JoinPoint)
        return null
    }
}
