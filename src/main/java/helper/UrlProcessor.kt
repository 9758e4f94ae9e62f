package helper

/** Prepares a value for a subscribe page's query string (the caller URL-encodes the result). */
object UrlProcessor {
    fun processUrl(value: String?): String? = value?.trim()
}
