/*
 * Around-advice closure whose run() calls the static DocumentFolderActivity.openCameraEx with the
 * activity and join point captured in its state.
 */
package app.documents.inject;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DocumentFolderClickClosure extends AroundClosure {
  @Override
  public Object run(Object[] params) {
    // state[0] must be the activity and state[1] the join point, or the casts throw
    // ClassCastException.
    Object[] state = this.state;
    DocumentFolderActivity.openCameraEx(
        (DocumentFolderActivity)state[0],
        (JoinPoint)state[1]
    );
    return null;
  }

  public DocumentFolderClickClosure(Object[] args) {
    super(args);
  }
}
