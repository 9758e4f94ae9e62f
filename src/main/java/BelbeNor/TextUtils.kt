/*
 * Parses a&b=c style strings into a map: pairs lacking = are skipped, values are UTF-8 URL-decoded
 * (kept raw if decoding fails), and a repeated key keeps its last value.
 */
package BelbeNor

import java.net.URLDecoder

object TextUtils {
    @JvmStatic
    fun parseParams(url: String?): Map<String, String> {
        val result = mutableMapOf<String, String>()
        url?.split("&")?.forEach { param ->
            param.split("=", limit = 2).takeIf { it.size >= 2 }?.let { (key, value) ->
                result[key] = try {
                    URLDecoder.decode(value, "UTF-8")
                } catch (e: Exception) {
                    value
                }
            }
        }
        return result
    }
}
