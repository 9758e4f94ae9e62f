/*
 * Dagger members-injection interface for DocumentMyImportActivity: a component that implements it
 * populates the activity's @Inject members through its single method.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMyImportActivity;

/**
 * Injection entry point for DocumentMyImportActivity, listed under ActivityComponent through the
 * annotations.
 */
@OriginatingElement(
    topLevelClass = DocumentMyImportActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentMyImportInjector {

    void injectMyImport(DocumentMyImportActivity object);
}
