package app.documents.inject;

import android.view.View;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that forwards to DocumentMoveActivity.handleClick using the captured
 * state.
 */
public class DocumentMoveClickClosure extends AroundClosure {
  @Override
  public Object run(Object[] params) {
    // State order is fixed: activity, clicked view, join point; params is ignored.
    Object[] state = this.state;
    DocumentMoveActivity.handleClick(
        (DocumentMoveActivity)state[0],
        (View)state[1],
        (JoinPoint)state[2]
    );
    // Always null; the call's result is not passed on.
    return null;
  }

  public DocumentMoveClickClosure(Object[] args) {
    super(args);
  }
}
