package utils

import android.net.Uri

/**
 * The parameters of a route address ("/path?a=1&b=2") or of a bare "a=1&b=2", decoded; empty for
 * null or an address without parameters.
 */
fun String?.getUrlParam(): Map<String, String> {
    if (this.isNullOrEmpty()) return emptyMap()
    return substringAfter('?').split('&').mapNotNull { part ->
        val i = part.indexOf('=')
        if (i <= 0) null else Uri.decode(part.substring(0, i)) to Uri.decode(part.substring(i + 1))
    }.toMap()
}
