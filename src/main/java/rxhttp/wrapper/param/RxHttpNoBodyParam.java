package rxhttp.wrapper.param;

/**
 * Builder for NoBodyParam requests (written by hand in the form of the generated siblings).
 */
public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
