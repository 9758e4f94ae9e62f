/*
 * Lets an around advice proceed into LoginActivity.doMobileLogin, using the activity and join
 * point held in the captured state; run always returns null.
 */
package com.elvivan.scan.entrance.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginAroundClosure extends AroundClosure {
   public LoginAroundClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LoginActivity.doMobileLogin((LoginActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
