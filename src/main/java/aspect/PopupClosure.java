package aspect;

import com.elvivan.implement_module_scanner.widget.dialog.DownloadArcoreApkXPopup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupClosure extends AroundClosure {
    public PopupClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state[0] must be the popup and state[1] the join point, or the casts throw.
        Object[] state = this.state;
        // Runs the advised method body with the target popup and join point
        DownloadArcoreApkXPopup.aroundBody((DownloadArcoreApkXPopup) state[0], (JoinPoint) state[1]);
        // Always returns null; any result of the advised body is dropped.
        return null;
    }
}
