/*
 * Lets the permission aspect proceed into the Activity camera-and-gallery pick.
 */
package com.elvivan.module.common.util;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityCameraGalleryClosure extends AroundClosure {
  public ActivityCameraGalleryClosure(Object[] state) {
    super(state);
  }

  /**
   * The state array holds the activity, callback and join point in that order, as
   * PictureSelectorUtil builds it; args are ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    PictureSelectorUtil.openCameraGallery((Activity)state[0],(PictureSelectorUtil.OnResultCallback)state[1],(JoinPoint)state[2]);
    return null;
  }
}
