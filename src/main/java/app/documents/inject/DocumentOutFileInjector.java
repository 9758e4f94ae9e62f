/*
 * Dagger members-injection interface for DocumentOutFileActivity: a component that implements it
 * populates the activity's @Inject members through its single method.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentOutFileActivity;

/**
 * Injection entry point for DocumentOutFileActivity, listed under ActivityComponent through the
 * annotations.
 */
@OriginatingElement(
    topLevelClass = DocumentOutFileActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentOutFileInjector {

    void injectOutFile(DocumentOutFileActivity object);
}
