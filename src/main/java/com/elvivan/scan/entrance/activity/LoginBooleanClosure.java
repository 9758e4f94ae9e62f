/*
 * Lets an around advice proceed into LoginActivity.openAgreementPage. State holds the activity, a
 * boxed boolean unwrapped by Conversions.booleanValue, and the join point, in that order.
 */
package com.elvivan.scan.entrance.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LoginBooleanClosure extends AroundClosure {
   public LoginBooleanClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LoginActivity.openAgreementPage((LoginActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
      return null;
   }
}
