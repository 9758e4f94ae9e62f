package app.picresult.component;

import app.annotations.ClassList;

import codegen.TargetClass;

import injector.InjectorMarker;

import com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultActivity;

/**
 * Injector for PicEditorResultActivity, tied via ClassList to modules.Base like the VIP injectors.
 */
@TargetClass(topLevelClass = PicEditorResultActivity.class)
@InjectorMarker
@ClassList({modules.Base.class})
public interface PicEditorResultActivityInjector {
  void injectPicEditorResultActivity(PicEditorResultActivity activity);
}
