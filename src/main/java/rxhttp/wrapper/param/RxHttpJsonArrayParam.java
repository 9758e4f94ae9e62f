package rxhttp.wrapper.param;

/**
 * Builder for JsonArrayParam requests (written by hand in the form of the generated siblings).
 */
public class RxHttpJsonArrayParam extends RxHttpAbstractSendParam<JsonArrayParam, RxHttpJsonArrayParam> {

    public RxHttpJsonArrayParam(JsonArrayParam param) {
        super(param);
    }

    public RxHttpJsonArrayParam add(Object object) {
        param.add(object);
        return this;
    }

    public RxHttpJsonArrayParam addAll(java.util.List<?> list) {
        param.addAll(list);
        return this;
    }
}
