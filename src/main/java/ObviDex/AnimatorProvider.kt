/*
 * Lets each entrance effect build the animators that play on a given view.
 */
package ObviDex

import android.animation.Animator
import android.view.View

interface AnimatorProvider {

    fun createAnimators(view: View): Array<Animator>
}
