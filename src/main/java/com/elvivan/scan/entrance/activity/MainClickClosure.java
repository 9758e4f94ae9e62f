/*
 * Lets the AdGate around advice proceed into MainActivity.onClickTab, passing the activity,
 * clicked View and join point stored at state indexes 0, 1 and 2.
 */
package com.elvivan.scan.entrance.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainClickClosure extends AroundClosure {
   public MainClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainActivity.onClickTab((MainActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
