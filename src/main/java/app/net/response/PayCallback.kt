package app.net.response

import okhttp3.Response
import rxhttp.wrapper.exception.ParseException

/**
 * A response the server answered with a failure code: keeps the server's message, the unwrapped
 * data (if any) and the raw "data" text of the body.
 */
class PayCallback(
    code: String,
    message: String?,
    response: Response,
    val data: Any? = null,
    val body: String? = null
) : ParseException(code, message, response) {

    val errorMessage: String?
        get() = message
}
