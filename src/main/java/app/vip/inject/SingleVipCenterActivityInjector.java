package app.vip.inject;

import app.annotations.ClassList;

import codegen.TargetClass;

import injector.InjectorMarker;

import com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity;

/**
 * Separate injector for SingleVipCenterActivity, tied through ClassList to the same modules.Base.
 */
@TargetClass(topLevelClass = SingleVipCenterActivity.class)
@InjectorMarker
@ClassList({modules.Base.class})
public interface SingleVipCenterActivityInjector {
  void injectSingleVipCenterActivity(SingleVipCenterActivity activity);
}
