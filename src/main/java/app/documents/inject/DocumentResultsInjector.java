/*
 * Dagger members-injection interface for DocumentResultsActivity: a component that implements it
 * fills the activity's @Inject members when injectResults receives the instance.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentResultsActivity;

/**
 * Injection entry point for DocumentResultsActivity, listed under ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentResultsActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentResultsInjector {

    /**
     * A void method taking only the target is Dagger's members-injection form: it only populates
     * the object passed in.
     */
    void injectResults(DocumentResultsActivity object);
}
