// Stand-in for RxHttp's BodyParam: one body given whole (text, bytes, file, JSON of an object).
package rxhttp.wrapper.param;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.ByteString;

public class BodyParam extends AbstractBodyParam<BodyParam> {
    private RequestBody requestBody;
    private Object jsonValue;

    public BodyParam(String url, Method method) {
        super(url, method);
    }

    public BodyParam setBody(RequestBody body) { requestBody = body; jsonValue = null; return this; }
    public BodyParam setBody(String content, MediaType type) { return setBody(RequestBody.create(content, type)); }
    public BodyParam setBody(ByteString content, MediaType type) { return setBody(RequestBody.create(content, type)); }
    public BodyParam setBody(byte[] content, MediaType type) { return setBody(RequestBody.create(content, type)); }
    public BodyParam setBody(byte[] content, MediaType type, int offset, int byteCount) {
        return setBody(RequestBody.create(content, type, offset, byteCount));
    }
    public BodyParam setBody(File file) { return setBody(file, null); }
    public BodyParam setBody(File file, MediaType type) { return setBody(RequestBody.create(file, type)); }

    public BodyParam setJsonBody(Object value) {
        requestBody = null;
        jsonValue = value;
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        RequestBody body = jsonValue != null ? convert(jsonValue) : requestBody;
        return checkLength(body != null ? body : RequestBody.create(new byte[0], null));
    }
}
