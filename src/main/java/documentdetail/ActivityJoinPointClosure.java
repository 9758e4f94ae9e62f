/*
 * Around-advice closure: when the advice proceeds, it calls DocumentDetailActivity.advisedBody
 * with the activity and join point held in its state array.
 */
package documentdetail;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityJoinPointClosure extends AroundClosure {
    public ActivityJoinPointClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] must hold the activity and state[1] the join point, or the casts throw; the run
        // arguments are ignored.
        DocumentDetailActivity.advisedBody((DocumentDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
