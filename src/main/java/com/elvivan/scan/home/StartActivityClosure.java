/*
 * Holds the fragment, the route path, the bundle and the join point, and when the permission
 * advice proceeds it calls HomeFragment.startActivityWithBundle with them.
 */
package com.elvivan.scan.home;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        {
            HomeFragment.startActivityWithBundle((HomeFragment) state[0], (String) state[1], (Bundle) state[2], (JoinPoint) state[3]);
        }
        return null;
    }
}
