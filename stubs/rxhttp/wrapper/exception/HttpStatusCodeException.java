// Stand-in for RxHttp's HttpStatusCodeException: a response outside 200..299.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        this.statusCode = response.code();
        this.requestUrl = response.request().url().toString();
        String body = null;
        try {
            body = response.body() != null ? response.body().string() : null;
        } catch (IOException ignored) {
        }
        this.result = body;
    }

    public int getStatusCode() { return statusCode; }
    public String getRequestUrl() { return requestUrl; }
    public String getResult() { return result; }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
