// Stand-in for RxHttp's JsonArrayParam: the values form one JSON array body (key/value pairs become objects).
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class JsonArrayParam extends AbstractBodyParam<JsonArrayParam> {
    private final List<Object> list = new ArrayList<>();

    public JsonArrayParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonArrayParam add(String key, Object value) {
        if (value != null) list.add(Collections.singletonMap(key, value));
        return this;
    }

    public JsonArrayParam add(Object object) {
        list.add(object);
        return this;
    }

    public JsonArrayParam addAll(List<?> objects) {
        list.addAll(objects);
        return this;
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return checkLength(convert(list));
    }
}
