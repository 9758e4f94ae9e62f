package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchActivity;

/**
 * Injection entry point for DocumentSearchActivity, listed under InjectorComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentSearchActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentSearchInjector {

    void injectSearch(DocumentSearchActivity object);
}
