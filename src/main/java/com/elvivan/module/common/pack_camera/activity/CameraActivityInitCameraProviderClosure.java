package com.elvivan.module.common.pack_camera.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-advice closure that runs the woven camera provider setup of {@link CameraActivity}.
 */
public class CameraActivityInitCameraProviderClosure extends AroundClosure {
	public CameraActivityInitCameraProviderClosure(Object[] args) {
		super(args);
	}

	/**
	 * The passed-in args are ignored. state[0] must be the CameraActivity and state[1] the join
	 * point, or the casts fail.
	 */
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CameraActivity.initCamera_aroundBody2((CameraActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
