package app.vip.inject;

import app.annotations.ClassList;

import codegen.TargetClass;

import injector.InjectorMarker;

import com.elvivan.implement_module_scanner.ui.vipcenter.VipCenterActivity;

/**
 * Injector for VipCenterActivity; ClassList ties it to modules.Base.
 */
@TargetClass(topLevelClass = VipCenterActivity.class)
@InjectorMarker
@ClassList({modules.Base.class})
public interface VipCenterActivityInjector {
  void injectVipCenterActivity(VipCenterActivity activity);
}
