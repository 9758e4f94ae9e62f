/*
 * AspectJ around-closure that, when proceeded, performs bundled route navigation. Its state array
 * must hold the path, the Bundle and the JoinPoint in that order, matching how ARouterUtil builds
 * it.
 */
package com.elvivan.module.common.util;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ARouterStartActivityBundleClosure extends AroundClosure {
  public ARouterStartActivityBundleClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ARouterUtil.navigateWithBundle((String)state[0], (Bundle)state[1], (JoinPoint)state[2]);
    return null;
  }
}
