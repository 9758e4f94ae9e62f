package app.documents.inject;

import codegen.OriginatingElement;

import internal.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentOutFileActivity;

/**
 * Injection entry point for DocumentOutFileActivity, listed under InjectorComponent through the
 * annotations.
 */
@OriginatingElement(
    topLevelClass = DocumentOutFileActivity.class
)
@InjectorMarker
@ClassList(components.InjectorComponent.class)
public interface DocumentOutFileInjector {

    void injectOutFile(DocumentOutFileActivity object);
}
