/*
 * Converts between Java objects and JSON for HTTP calls using one Gson instance. The one-argument
 * convert serializes an object into a JSON request body. The three-argument convert reads a
 * response body as text and can run it through the plugin result decoder; it then returns the text
 * for String targets or parses it with Gson otherwise. Instances come only from the static
 * factories, which reject a null Gson.
 */
package converter.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import rxhttp.wrapper.converter.JsonConverter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 基于Gson的转换器：将对象序列化为Json请求体，并将响应体解析为指定类型
 */
public class GsonConverter implements JsonConverter {

    private final Gson gson;

    private GsonConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * 使用默认的{@link Gson}实例创建转换器
     */
    public static GsonConverter createDefault() {
        return create(rxhttp.wrapper.utils.GsonUtil.buildGson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverter create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverter(gson);
    }

    /**
     * 将对象序列化为Json请求体
     *
     * @param value 需要序列化的对象
     * @return RequestBody
     */
    @Override
    public <T> RequestBody convert(T value) throws IOException {
        // The adapter is picked from the runtime class of value, so generic type arguments are not
        // seen; a null value throws NullPointerException here.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(value.getClass()));
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the buffer before this could
        // miss characters still held by the writer.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    /**
     * 将响应体解析为泛型T对应的实例
     *
     * @param body       Http请求结果对象
     * @param type       泛型T对应的实际类型
     * @param needDecode 是否需要解码
     * @return 泛型T对应的实例
     * @throws IOException 解析异常
     */
    @Override
    public <T> T convert(ResponseBody body, @NonNull Type type, boolean needDecode) throws IOException {
        try {
            String bodyString = body.string();

            if (needDecode) {
                // Decoding happens before the String check, so String results are decoded too.
                bodyString = rxhttp.RxHttpPlugins.onResultDecoder(bodyString);
            }

            if (type == String.class) {
                return (T) bodyString;
            } else {
                T t = gson.fromJson(bodyString, type);
                if (t == null) {
                    // A null parse result, such as from a body holding the JSON literal null,
                    // becomes an exception so callers never receive null.
                    throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
                }
                return t;
            }
        } finally {
            // Runs on every path, including decode and parse failures.
            body.close();
        }
    }
}
