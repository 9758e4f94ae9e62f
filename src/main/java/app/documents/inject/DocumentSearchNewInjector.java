/*
 * Declares the one method a component uses to fill a DocumentSearchNewActivity's injected members;
 * the Hilt bases above do the same by casting their generated component to their injector type.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchNewActivity;

/**
 * Injection entry point for DocumentSearchNewActivity, listed under ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentSearchNewActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSearchNewInjector {

    /**
     * Fields are set on the given activity in place, so nothing is returned.
     */
    void injectDocumentSearchNew(DocumentSearchNewActivity object);
}
