/*
 * Lets an around advice proceed into LoginActivity.dispatchViewClick, passing the activity, the
 * clicked View and the join point stored at state indexes 0, 1 and 2.
 */
package com.elvivan.scan.entrance.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClickClosure extends AroundClosure {
   public LoginClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LoginActivity.dispatchViewClick((LoginActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
