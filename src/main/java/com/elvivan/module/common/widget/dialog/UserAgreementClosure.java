/*
 * AspectJ around-closure whose run unboxes a Boolean from state slot 1 with
 * Conversions.booleanValue and passes it to startNavHostActivity on the popup in slot 0, returning
 * null.
 */
package com.elvivan.module.common.widget.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserAgreementClosure extends AroundClosure {
    public UserAgreementClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((UserAgreementXPopup) state[0]).startNavHostActivity(Conversions.booleanValue(state[1]));
        return null;
    }
}
