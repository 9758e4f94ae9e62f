/*
 * Declares a function type taking one P1 argument and returning R.
 */
package r7

interface l<in P1, out R> : Function<R> {

    operator fun invoke(p1: P1): R
}
