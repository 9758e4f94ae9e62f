package base;

import com.elvivan.implement_module_scanner.ui.function.tool.ToolsMd5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure of ToolsMd5Activity's video pick: once the permission aspect lets the call through,
 * it opens the picker from the state captured at construction (activity, then the JoinPoint); the args
 * passed to run are ignored.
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
