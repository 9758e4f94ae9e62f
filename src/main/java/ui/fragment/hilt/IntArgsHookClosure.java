/*
 * AspectJ around-closure that replays DocumentFragment.selectImageBody from captured state: index
 * 0 the fragment, indexes 1 and 2 boxed ints unwrapped by Conversions.intValue, index 3 the
 * JoinPoint; run ignores its arguments and returns null.
 */
package ui.fragment.hilt;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IntArgsHookClosure extends AroundClosure {

    public IntArgsHookClosure(Object[] args){

        super(args);

    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;

        DocumentFragment.selectImageBody((DocumentFragment) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]),(JoinPoint) state[3]);

        return null;

    }
}
