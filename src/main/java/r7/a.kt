/*
 * Declares a function type that takes no argument and returns R.
 */
package r7

interface a<out R> : Function<R> {

    operator fun invoke(): R
}
