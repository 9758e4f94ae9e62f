package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentResultsActivity;

/**
 * Injection entry point for DocumentResultsActivity, listed under InjectorComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentResultsActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentResultsInjector {

    void injectResults(DocumentResultsActivity object);
}
