/*
 * Declares the Hilt entry point, bound to the activity component, through which a component
 * injects the dependency fields of a CopyMoveNewActivity instance.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@ClassList(ActivityComponent.class)
@OriginatingElement(topLevelClass = CopyMoveNewActivity.class)
public interface CopyMoveNewActivityInjector {

    void injectCopyMoveNewActivity(CopyMoveNewActivity activity);
}
