package app.vip.inject;

import app.annotations.ClassList;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;

/**
 * Injector for VipCenterActivity; ClassList ties it to modules.Base.
 */
@OriginatingElement(topLevelClass = VipCenterActivity.class)
@GeneratedEntryPoint
@ClassList({modules.Base.class})
public interface VipCenterActivityInjector {
  void injectVipCenterActivity(VipCenterActivity activity);
}
