package app.documents.inject;

import android.view.View;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectNewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that forwards to DocumentSelectNewActivity.onClick using the
 * captured state.
 */
public class DocumentSelectNewClickClosure extends AroundClosure {
  @Override
  public Object run(Object[] params) {
    // State order is fixed: activity, clicked view, join point; params is ignored.
    Object[] state = this.state;
    // The advised body is the click handler itself (the screen is not woven).
    ((DocumentSelectNewActivity)state[0]).onClick((View)state[1]);
    // Always null; the call's result is not passed on.
    return null;
  }

  public DocumentSelectNewClickClosure(Object[] args) {
    super(args);
  }
}
