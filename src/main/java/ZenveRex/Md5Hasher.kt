/*
 * Hashes a string with MD5 and returns the digest as uppercase hex.
 */
package ZenveRex

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * MD5 哈希工具类
 */
object Md5Hasher {

    /**
     * 计算字符串的 MD5 哈希值（32位大写）
     *
     * @param str 输入字符串
     * @return MD5 哈希值（大写），输入为空时返回空字符串
     */
    fun md5(str: String?): String {
        // Null or empty input returns an empty string without hashing anything.
        if (str.isNullOrEmpty()) {
            return ""
        }
        return try {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray uses UTF-8, so the digest covers the string's UTF-8 bytes.
            val digest = md.digest(str.toByteArray())
            buildString {
                for (b in digest) {
                    // Masking with 0xFF keeps negative bytes from sign-extending. Values under 16
                    // get a leading zero, so 0x0A becomes "0a" and the 16-byte digest always
                    // yields 32 characters.
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        append("0")
                    }
                    append(hex)
                }
            }.uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
