/*
 * Functional interface turning a Caller into a Resolver, usable as a lambda.
 */
package app.resolver

import caller.Caller

fun interface CallerResolver {
    fun resolve(caller: Caller): Resolver
}
