/*
 * Hilt entry point installed in ActivityComponent whose single method injects dependencies into a
 * VipCenterActivity; OriginatingElement links it to that activity.
 */
package app.vip.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;

/**
 * Injector for VipCenterActivity, installed in the activity component.
 */
@OriginatingElement(topLevelClass = VipCenterActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VipCenterActivityInjector {
  void injectVipCenterActivity(VipCenterActivity activity);
}
