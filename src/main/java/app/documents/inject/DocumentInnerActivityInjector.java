/*
 * Declares the Hilt entry point, tied to the activity component, through which a component fills
 * the injected fields of a DocumentInnerActivity instance.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentInnerActivity;

import dagger.hilt.android.components.ActivityComponent;

@GeneratedEntryPoint
@ClassList(ActivityComponent.class)
@OriginatingElement(topLevelClass = DocumentInnerActivity.class)
public interface DocumentInnerActivityInjector {

    void injectDocumentInnerActivity(DocumentInnerActivity activity);
}
