/*
 * Lets advice around LicenseResultActivity.onClick proceed: the closure keeps the call's target,
 * view and join point in state, and running it calls the click body with them.
 */
package closure;

import android.view.View;

import com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of LicenseResultActivity.onClick: proceeding runs the original click body.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; the state order is fixed: 0 is the activity, 1 the
        // view, 2 the join point.
        LicenseResultActivity.onClick_aroundBody0((LicenseResultActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
