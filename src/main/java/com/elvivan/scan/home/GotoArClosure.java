/*
 * Holds the fragment, the boxed AR type and the join point, and when the permission advice
 * proceeds it calls HomeFragment.launchArIfVip with the type unboxed.
 */
package com.elvivan.scan.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GotoArClosure extends AroundClosure {
    public GotoArClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        {
            HomeFragment.launchArIfVip((HomeFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        }
        return null;
    }
}
