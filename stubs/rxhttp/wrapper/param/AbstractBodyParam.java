// Stand-in for RxHttp's AbstractBodyParam: a request with a body, converted by the request's IConverter;
// an upload limit may be set.
package rxhttp.wrapper.param;

import java.io.IOException;

import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;

@SuppressWarnings("unchecked")
public abstract class AbstractBodyParam<P extends AbstractBodyParam<P>> extends AbstractParam<P> {
    private IConverter converter;
    private long uploadMaxLength = Long.MAX_VALUE;

    protected AbstractBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public <T> P tag(Class<? super T> type, T tag) {
        if (type == IConverter.class) converter = (IConverter) tag;
        return super.tag(type, tag);
    }

    public P setUploadMaxLength(long maxLength) {
        uploadMaxLength = maxLength;
        return (P) this;
    }

    protected RequestBody convert(Object value) {
        try {
            return (converter != null ? converter : RxHttpPlugins.getConverter()).convert(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to convert " + value + " to RequestBody", e);
        }
    }

    protected RequestBody checkLength(RequestBody body) {
        try {
            if (body != null && body.contentLength() > uploadMaxLength)
                throw new IllegalArgumentException("The contentLength cannot be greater than " + uploadMaxLength + " bytes");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return body;
    }
}
