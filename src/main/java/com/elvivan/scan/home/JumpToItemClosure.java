/*
 * Holds the fragment, the tapped BannerItem and the join point, and when the AdGate advice
 * proceeds it calls HomeFragment.handleToolItemClick with them.
 */
package com.elvivan.scan.home;

import model.BannerItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpToItemClosure extends AroundClosure {
    public JumpToItemClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        {
            HomeFragment.handleToolItemClick((HomeFragment) state[0], (BannerItem) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
