/*
 * Builder for requests whose body is set in one piece: a RequestBody, a ByteString, bytes or a
 * slice of them, a string, a file, a content Uri, or an object passed to setJsonBody. Each setter
 * hands its input to BodyParam.setBody or setJsonBody and returns this as RxHttpBodyParam, so
 * chains keep these methods alongside the inherited ones.
 */
package rxhttp.wrapper.param;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RxHttpBodyParam extends RxHttpAbstractSendParam<BodyParam, RxHttpBodyParam> {

    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }

    @Deprecated
    public RxHttpBodyParam setJsonBodyDeprecated(Object object) {
        return setJsonBody(object);
    }

    public RxHttpBodyParam setRequestBody(RequestBody body) {
        param.setBody(body);
        return this;
    }

    public RxHttpBodyParam setSourceBody(okio.ByteString source, @Nullable MediaType contentType) {
        param.setBody(source, contentType);
        return this;
    }

    public RxHttpBodyParam setByteArrayBody(byte[] content, @Nullable MediaType contentType) {
        param.setBody(content, contentType);
        return this;
    }

    public RxHttpBodyParam setByteArrayRangeBody(byte[] content, @Nullable MediaType contentType, int offset, int counts) {
        param.setBody(content, contentType, offset, counts);
        return this;
    }

    public RxHttpBodyParam setFileBody(File file) {
        param.setBody(file);
        return this;
    }

    public RxHttpBodyParam setFileBodyWithType(File file, @Nullable MediaType mediaType) {
        param.setBody(file, mediaType);
        return this;
    }

    public RxHttpBodyParam setUriBody(Uri uri, Context context) {
        // Uri bodies are built by UriUtil with the given Context before reaching param; the typed
        // variant also passes 0L and the given content type.
        RequestBody body = rxhttp.wrapper.utils.UriUtil.asRequestBody(uri, context);
        param.setBody(body);
        return this;
    }

    public RxHttpBodyParam setUriBodyWithType(Uri uri, Context context, @Nullable MediaType contentType) {
        RequestBody body = rxhttp.wrapper.utils.UriUtil.asRequestBody(uri, context, 0L, contentType);
        param.setBody(body);
        return this;
    }

    public RxHttpBodyParam setJsonBody(Object object) {
        param.setJsonBody(object);
        return this;
    }

    public RxHttpBodyParam setStringBody(String string, @Nullable MediaType type) {
        param.setBody(string, type);
        return this;
    }
}
