/*
 * Around-advice closure: when the advice proceeds, it calls
 * DocumentDetailActivity.compressImagesAdvice with the activity, list and join point from its
 * state.
 */
package documentdetail;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityListAspectClosure extends AroundClosure {
    public ActivityListAspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must be activity, then list, then join point, or the casts throw; the
        // result is always null.
        DocumentDetailActivity.compressImagesAdvice((DocumentDetailActivity) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
