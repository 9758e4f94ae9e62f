/*
 * Closure that resumes an AR launch when the permission aspect proceeds, by calling proceedGotoAR.
 */
package com.elvivan.scan.toolbox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GotoArClosure extends AroundClosure {
    public GotoArClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The type was boxed into the state array, so Conversions.intValue turns it back into an
        // int.
        ToolBoxFragment.proceedGotoAR((ToolBoxFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
