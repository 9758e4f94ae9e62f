/*
 * Holds process-wide mutable settings: page size, auth token and debug flag.
 */
package app.realm

object RealmSettings {

    @JvmStatic
    var pageSize = 1

    @JvmStatic
    var authToken: String? = null

    @JvmStatic
    var debugMode = false
}
