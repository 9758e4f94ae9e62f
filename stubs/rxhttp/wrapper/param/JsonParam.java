// Stand-in for RxHttp's JsonParam: the values form one JSON object body.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class JsonParam extends AbstractBodyParam<JsonParam> {
    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        if (value == null) bodyParam.remove(key);
        else bodyParam.put(key, value);
        return this;
    }

    /** A JSON object string whose members are added. */
    public JsonParam addAll(String jsonObject) {
        com.google.gson.JsonObject object = com.google.gson.JsonParser.parseString(jsonObject).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : object.entrySet()) bodyParam.put(e.getKey(), e.getValue());
        return this;
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return checkLength(convert(bodyParam));
    }
}
