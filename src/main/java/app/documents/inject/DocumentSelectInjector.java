/*
 * HiltDocumentSelectActivityBase.inject() casts its generated activity component to this interface
 * and calls injectSelect once, so the component must implement it.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectActivity;

/**
 * Injection entry point for DocumentSelectActivity, listed under ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentSelectActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSelectInjector {

    void injectSelect(DocumentSelectActivity object);
}
