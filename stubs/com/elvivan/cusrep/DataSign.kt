// Stands in for the app's request-signing module (com.elvivan.cusrep), which is not in the tree.
// It holds no key and signs nothing: the signature is empty, so the server refuses a signed call.
package com.elvivan.cusrep

/** The signature of [data] for a signed request; empty here (no key), so the call is refused. */
fun dataEncrypt(data: String): String = ""

/** Decrypts a value the server sent encrypted; no key here, so the value is returned as it came. */
fun dataDecode(data: String?, key: String): String = data ?: ""

/** [data] encrypted for [channel]; empty here (no key). */
fun dataEncrypt(data: String, channel: String): String = ""

/** [data] AES-encrypted; empty here (no key). */
fun dataEncryptAes(data: String): String = ""
