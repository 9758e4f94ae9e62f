/*
 * AspectJ around-closure whose run ignores its arguments and forwards the captured state, the
 * DocumentFragment at index 0 and the JoinPoint at index 1, to
 * DocumentFragment.showImportFilePopupBody, returning null.
 */
package ui.fragment.hilt;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentHookClosure extends AroundClosure {

    public FragmentHookClosure(Object[] args){

        super(args);

    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;

        DocumentFragment.showImportFilePopupBody((DocumentFragment) state[0],(JoinPoint) state[1]);

        return null;

    }
}
