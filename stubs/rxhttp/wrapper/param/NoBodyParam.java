// Stand-in for RxHttp's NoBodyParam: GET/HEAD-style requests, every value goes into the query string.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends AbstractParam<NoBodyParam> {
    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
