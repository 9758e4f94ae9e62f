/*
 * Holds the fragment, the clicked View and the join point, and when the AdGate advice proceeds it
 * calls HomeFragment.handleClick with them.
 */
package com.elvivan.scan.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        {
            HomeFragment.handleClick((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
