/*
 * Dagger members-injection interface for DocumentMoveActivity: a component that implements it
 * fills that activity's @Inject members when injectMove is called with the instance.
 */
package app.documents.inject;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity;

/**
 * Injection entry point for DocumentMoveActivity, listed under ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentMoveActivity.class
)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentMoveInjector {

    /**
     * A void method taking only the target is Dagger's members-injection form, so it only
     * populates the fields and methods of the object passed in.
     */
    void injectMove(DocumentMoveActivity object);
}
