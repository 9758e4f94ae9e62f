/*
 * Declares the Hilt entry point for the activity component through which a component fills the
 * injected members of a CopyMoveActivity instance.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@ClassList(ActivityComponent.class)
@OriginatingElement(topLevelClass = CopyMoveActivity.class)
public interface CopyMoveActivityInjector {

    void injectCopyMoveActivity(CopyMoveActivity activity);
}
