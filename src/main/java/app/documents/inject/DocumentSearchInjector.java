/*
 * HiltDocumentSearchActivityBase.inject() casts its generated activity component to this interface
 * and calls injectSearch once, so the component must implement it.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchActivity;

/**
 * Injection entry point for DocumentSearchActivity, listed under ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentSearchActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSearchInjector {

    void injectSearch(DocumentSearchActivity object);
}
