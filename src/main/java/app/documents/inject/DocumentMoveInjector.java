package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMoveActivity;

/**
 * Injection entry point for DocumentMoveActivity, listed under InjectorComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentMoveActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentMoveInjector {

    void injectMove(DocumentMoveActivity object);
}
