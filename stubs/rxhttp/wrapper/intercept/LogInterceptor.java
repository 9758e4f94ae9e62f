// Stand-in for RxHttp's LogInterceptor: logs each request line and response code in debug mode.
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.utils.LogUtil;

/**
 * Logs only method, URL and status; RxHttp's also logs headers and bodies.
 */
public class LogInterceptor implements Interceptor {
    private final OkHttpClient okClient;

    public LogInterceptor(OkHttpClient okClient) {
        this.okClient = okClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.log("<-- " + response.code() + " " + request.url());
        return response;
    }
}
