/*
 * AspectJ around closure for a click in ToolsRemoveLogoActivity: the state array holds the
 * activity, the clicked View and the join point in that order, and run() passes all three to
 * handleClick and always returns null.
 */
package com.elvivan.scan.toolbox.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsRemoveLogoActivityAroundClosure extends AroundClosure {
    public ToolsRemoveLogoActivityAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ToolsRemoveLogoActivity.handleClick(((ToolsRemoveLogoActivity) (state[0])), ((View) (state[1])), ((JoinPoint) (state[2])));
        return null;
    }
}
