/*
 * AspectJ around closure for ToolsMd5Activity: the state array holds the activity and the join
 * point in that order, and run() forwards both to proceedOpenGallery and always returns null.
 */
package com.elvivan.scan.toolbox.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsMd5ActivityAroundClosure extends AroundClosure {
    public ToolsMd5ActivityAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ToolsMd5Activity.proceedOpenGallery(((ToolsMd5Activity) (state[0])), ((JoinPoint) (state[1])));
        return null;
    }
}
