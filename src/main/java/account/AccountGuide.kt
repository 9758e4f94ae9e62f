package account

import android.app.Activity
import login.LoginNavigator

/** After a tourist has paid: asks them to sign in so the membership stays with an account; then [done]. */
object AccountGuide {
    fun show(activity: Activity, done: () -> Unit) {
        LoginNavigator.openLogin(activity) { done() }
    }
}
