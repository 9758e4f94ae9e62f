package com.elvivan.module.common.pack_camera.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-advice closure that runs the woven gallery method of {@link CameraActivity}.
 */
public class CameraActivityOpenGalleryClosure extends AroundClosure {
	public CameraActivityOpenGalleryClosure(Object[] args) {
		super(args);
	}

	/**
	 * The passed-in args are ignored. Slot [0] holds the activity and slot [1] the join point.
	 */
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Returns null because the wrapped method has no result.
		CameraActivity.openGallery((CameraActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
