package com.elvivan.module.common.pack_camera.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-advice closure that runs the woven click handler of {@link CameraActivity}.
 */
public class CameraActivityHandleClickClosure extends AroundClosure {
	public CameraActivityHandleClickClosure(Object[] args) {
		super(args);
	}

	/**
	 * Only the captured state is used, never the args passed in here, so the slot order must match
	 * how the closure was built.
	 */
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slots are [0] the activity, [1] the clicked view, [2] the join point.
		CameraActivity.handleClick((CameraActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
