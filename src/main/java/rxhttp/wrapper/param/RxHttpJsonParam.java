package rxhttp.wrapper.param;

/**
 * Builder for JsonParam requests (written by hand in the form of the generated siblings).
 */
public class RxHttpJsonParam extends RxHttpAbstractSendParam<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    public RxHttpJsonParam addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }
}
