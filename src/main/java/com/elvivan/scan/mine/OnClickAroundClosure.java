/*
 * Carries a click's state into the AdGate advice. When the advice proceeds, run reads the
 * fragment, view and join point from the saved state and calls MineFragment.handleViewClick.
 */
package com.elvivan.scan.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAroundClosure extends AroundClosure{
    public OnClickAroundClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        // Reads the state saved at construction, not the args passed to run.
        Object[] state = (Object[])this.state;
        MineFragment.handleViewClick((MineFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
