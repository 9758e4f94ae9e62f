// Stand-in for RxHttp's JsonConverter: an IConverter whose request bodies are JSON.
package rxhttp.wrapper.converter;

import okhttp3.MediaType;
import rxhttp.wrapper.callback.IConverter;

public interface JsonConverter extends IConverter {
    MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
}
