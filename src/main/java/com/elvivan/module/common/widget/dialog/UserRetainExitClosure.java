/*
 * AspectJ around-closure that runs UserRetainXPopup.exitAppDelayed with the popup and join point
 * held in its state array; run's own arguments are ignored.
 */
package com.elvivan.module.common.widget.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserRetainExitClosure extends AroundClosure {
    public UserRetainExitClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserRetainXPopup.exitAppDelayed((UserRetainXPopup) state[0], (JoinPoint) state[1]);
        return null;
    }
}
