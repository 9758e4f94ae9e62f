package utils

/** The parameters of a route address ("/path?a=1&b=2"), decoded. */
object RouteParams {
    @JvmStatic
    fun parse(url: String?): Map<String, String> = url.getUrlParam()
}
