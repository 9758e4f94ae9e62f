package app.vip.inject;

import app.annotations.ClassList;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.vipcenter.SingleVipCenterActivity;

/**
 * Separate injector for SingleVipCenterActivity, tied through ClassList to the same modules.Base.
 */
@OriginatingElement(topLevelClass = SingleVipCenterActivity.class)
@GeneratedEntryPoint
@ClassList({modules.Base.class})
public interface SingleVipCenterActivityInjector {
  void injectSingleVipCenterActivity(SingleVipCenterActivity activity);
}
