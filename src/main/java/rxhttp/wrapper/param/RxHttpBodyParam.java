package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import annotation.Nullable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builder for requests with a single body. Setters return this directly instead of casting.
 */
public class RxHttpBodyParam extends RxHttpAbstractSendParam<h_2, RxHttpBodyParam> {

    public RxHttpBodyParam(h_2 param) {
        super(param);
    }

    @Deprecated
    public RxHttpBodyParam setJsonBodyDeprecated(Object object) {
        return setJsonBody(object);
    }

    public RxHttpBodyParam setRequestBody(RequestBody body) {
        param.K0(body);
        return this;
    }

    public RxHttpBodyParam setSourceBody(okio.p_2 source, @Nullable MediaType contentType) {
        param.M0(source, contentType);
        return this;
    }

    public RxHttpBodyParam setByteArrayBody(byte[] content, @Nullable MediaType contentType) {
        param.O0(content, contentType);
        return this;
    }

    public RxHttpBodyParam setByteArrayRangeBody(byte[] content, @Nullable MediaType contentType, int offset, int counts) {
        param.Q0(content, contentType, offset, counts);
        return this;
    }

    public RxHttpBodyParam setFileBody(File file) {
        param.F0(file);
        return this;
    }

    public RxHttpBodyParam setFileBodyWithType(File file, @Nullable MediaType mediaType) {
        param.G0(file, mediaType);
        return this;
    }

    public RxHttpBodyParam setUriBody(Uri uri, Context context) {
        // The body is built from the Uri when this is called, so the context must be usable now,
        // not only when the request is sent.
        RequestBody body = rxhttp.wrapper.utils.l_2.f(uri, context);
        param.K0(body);
        return this;
    }

    public RxHttpBodyParam setUriBodyWithType(Uri uri, Context context, @Nullable MediaType contentType) {
        // Built at call time like setUriBody, but with the given content type.
        RequestBody body = rxhttp.wrapper.utils.l_2.h(uri, context, 0L, contentType);
        param.K0(body);
        return this;
    }

    public RxHttpBodyParam setJsonBody(Object object) {
        param.H0(object);
        return this;
    }

    public RxHttpBodyParam setStringBody(String string, @Nullable MediaType type) {
        param.J0(string, type);
        return this;
    }
}
