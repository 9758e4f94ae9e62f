package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectActivity;

/**
 * Injection entry point for DocumentSelectActivity, listed under InjectorComponent.
 */
@OriginatingElement(
    topLevelClass = DocumentSelectActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentSelectInjector {

    void injectSelect(DocumentSelectActivity object);
}
