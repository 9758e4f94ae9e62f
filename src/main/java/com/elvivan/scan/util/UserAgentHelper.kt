/*
 * Builds a user agent string for HTTP headers from the WebView default, or from the http.agent
 * system property if that call throws, escaping every non-printable-ASCII character.
 */
package com.elvivan.scan.util

import android.app.Application
import android.webkit.WebSettings

object UserAgentHelper {
    @JvmStatic
    fun getUserAgent(application: Application): String {
        val originalUA: String? = try {
            WebSettings.getDefaultUserAgent(application)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }

        // 修复非法字符问题
        val sb = StringBuilder()
        for (i in 0 until originalUA!!.length) {
            val c = originalUA[i]

            // 只允许 ASCII 可打印字符
            if (c.code > 0x1F && c.code < 0x7F) {
                sb.append(c)
            } else {
                // 将非法字符转义
                sb.append(String.format("\\u%04x", c.code))
            }
        }
        return sb.toString()
    }
}
