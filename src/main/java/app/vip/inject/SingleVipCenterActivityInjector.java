/*
 * Hilt entry point installed in ActivityComponent, with one method that injects dependencies into
 * a SingleVipCenterActivity; OriginatingElement ties it to that activity class.
 */
package app.vip.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity;

/**
 * Separate injector for SingleVipCenterActivity, installed in the activity component.
 */
@OriginatingElement(topLevelClass = SingleVipCenterActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SingleVipCenterActivityInjector {
  void injectSingleVipCenterActivity(SingleVipCenterActivity activity);
}
