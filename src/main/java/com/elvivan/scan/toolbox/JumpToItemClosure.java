/*
 * Closure that runs when the ad-gate aspect proceeds; it passes the fragment, item and join point
 * from its state to proceedJumpToItem.
 */
package com.elvivan.scan.toolbox;

import model.BannerItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JumpToItemClosure extends AroundClosure {
    public JumpToItemClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ToolBoxFragment.proceedJumpToItem((ToolBoxFragment) state[0], (BannerItem) state[1], (JoinPoint) state[2]);
        return null;
    }
}
