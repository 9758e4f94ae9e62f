package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentMyImportActivity;

/**
 * Injection entry point for DocumentMyImportActivity, listed under InjectorComponent through the
 * annotations.
 */
@OriginatingElement(
    topLevelClass = DocumentMyImportActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentMyImportInjector {

    void injectMyImport(DocumentMyImportActivity object);
}
