/*
 * AspectJ around-closure that, when proceeded, hands the path and JoinPoint from its state array,
 * in that order, to ARouterUtil.forwardStartActivity.
 */
package com.elvivan.module.common.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ARouterStartActivityClosure extends AroundClosure {
    public ARouterStartActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ARouterUtil.forwardStartActivity((String)state[0], (JoinPoint)state[1]);
        return null;
    }
}
