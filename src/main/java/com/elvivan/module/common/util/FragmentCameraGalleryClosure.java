/*
 * Lets the permission aspect proceed into the Fragment camera-and-gallery pick.
 */
package com.elvivan.module.common.util;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentCameraGalleryClosure extends AroundClosure {
  public FragmentCameraGalleryClosure(Object[] state) {
    super(state);
  }

  /**
   * The state array holds the fragment, callback and join point in that order; args are ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    PictureSelectorUtil.openCameraGallery((Fragment)state[0],(PictureSelectorUtil.OnResultCallback)state[1],(JoinPoint)state[2]);
    return null;
  }
}
