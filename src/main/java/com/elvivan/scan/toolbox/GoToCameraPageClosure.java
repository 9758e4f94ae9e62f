/*
 * AspectJ closure that, when the permission aspect proceeds, unpacks its state array and calls
 * proceedGoToCameraPage.
 */
package com.elvivan.scan.toolbox;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoToCameraPageClosure extends AroundClosure {
    public GoToCameraPageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the array built in goToCameraPage: fragment, route, bundle, join
        // point.
        ToolBoxFragment.proceedGoToCameraPage((ToolBoxFragment) state[0], (String) state[1], (Bundle) state[2], (JoinPoint) state[3]);
        return null;
    }
}
