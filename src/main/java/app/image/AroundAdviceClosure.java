/*
 * Wraps saved call state in an AspectJ around closure, so that running it replays that state
 * through PopupAspect.handleCall.
 */
package app.image;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 将环绕通知保存的参数转交给切面处理
 */
public class AroundAdviceClosure extends AroundClosure {
    public AroundAdviceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its own argument and reads only the array captured at construction, which
        // must hold the aspect, two strings, the toast util and the join point in that order.
        Object[] state = this.state;
        PopupAspect.handleCall(
                (PopupAspect) state[0],
                (String) state[1],
                (String) state[2],
                (PopupAspect.ToastUtil) state[3],
                (JoinPoint) state[4]);
        return null;
    }
}
