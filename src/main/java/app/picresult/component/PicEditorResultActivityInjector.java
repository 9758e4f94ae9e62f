/*
 * Hilt entry point with one method that injects dependencies into a PicEditorResultActivity;
 * ClassList records ActivityComponent as its component, and OriginatingElement ties it to that
 * activity.
 */
package app.picresult.component;

import app.annotations.ClassList;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.implement_module_scanner.ui.function.scanresult.PicEditorResultActivity;

/**
 * Injector for PicEditorResultActivity, tied via ClassList to Hilt's ActivityComponent.
 */
@OriginatingElement(topLevelClass = PicEditorResultActivity.class)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface PicEditorResultActivityInjector {
  void injectPicEditorResultActivity(PicEditorResultActivity activity);
}
