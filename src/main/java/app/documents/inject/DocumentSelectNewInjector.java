/*
 * Dagger members-injection interface for DocumentSelectNewActivity: a component that implements it
 * populates the activity's @Inject members through its single method.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectNewActivity;

/**
 * Injection entry point for DocumentSelectNewActivity, listed under ActivityComponent through the
 * annotations.
 */
@OriginatingElement(
    topLevelClass = DocumentSelectNewActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSelectNewInjector {

    void injectSelectNew(DocumentSelectNewActivity object);
}
