/*
 * AspectJ around-closure that, when proceeded, calls DownloadArcoreApkXPopup.downloadApk with the
 * popup and join point stored in its state array, ignoring run's arguments and returning null.
 */
package com.elvivan.module.common.widget.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadArcoreApkClosure extends AroundClosure {
    public DownloadArcoreApkClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadArcoreApkXPopup.downloadApk((DownloadArcoreApkXPopup) state[0], (JoinPoint) state[1]);
        return null;
    }
}
