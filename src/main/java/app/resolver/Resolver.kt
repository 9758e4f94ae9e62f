/*
 * Contract extending BaseInterface that exposes a Caller through its resolver property.
 */
package app.resolver

import caller.Caller

import base.BaseInterface

interface Resolver : BaseInterface {
    val resolver: Caller
}
