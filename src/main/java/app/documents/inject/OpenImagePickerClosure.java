package app.documents.inject;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OpenImagePickerClosure extends AroundClosure {
    public OpenImagePickerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Invokes the original method body with the captured target, two int arguments and join point
        Object[] state = this.state;
        // Indexes must match the state array's order; the args parameter is ignored and null is
        // always returned.
        DocumentFolderActivity.openImagePicker((DocumentFolderActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
