// Stand-in for RxHttp's ParseException: the server answered, but with an error code of its own.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response != null ? response.request().url().toString() : null;
    }

    public String getErrorCode() { return errorCode; }
    public String getRequestUrl() { return requestUrl; }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
