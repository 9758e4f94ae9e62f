/*
 * Lets an around advice proceed into HotSplashActivity.loadSecondSplashAd, unpacking the activity
 * and join point from the captured state array; run always returns null.
 */
package com.elvivan.scan.entrance.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotSplashAroundClosure extends AroundClosure {
   public HotSplashAroundClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      HotSplashActivity.loadSecondSplashAd((HotSplashActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
