package base;

import com.elvivan.implement_module_scanner.ui.function.tool.ToolsMd5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of the MD5 screen's video pick: once the permission aspect lets the call through,
 * it opens the picker. state holds the activity and the join point, in that order.
 */
public class AjcClosure1 extends AroundClosure {
    public AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ToolsMd5Activity.openPictureSelector((ToolsMd5Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
