/*
 * AspectJ around-closure that calls DocumentFragment.handleClickAspect with the captured fragment,
 * clicked View and JoinPoint from state indexes 0 to 2, ignoring run's arguments and returning
 * null.
 */
package ui.fragment.hilt;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewHookClosure extends AroundClosure {

    public ViewHookClosure(Object[] args){

        super(args);

    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;

        DocumentFragment.handleClickAspect((DocumentFragment) state[0], (android.view.View) state[1],(JoinPoint) state[2]);

        return null;

    }
}
