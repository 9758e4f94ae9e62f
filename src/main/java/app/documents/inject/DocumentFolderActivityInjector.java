package app.documents.inject;

import codegen.OriginatingElement;

import componentsupport.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentFolderActivity;

import components.InjectorComponent;

@InjectorMarker
@ClassList(InjectorComponent.class)
@OriginatingElement(topLevelClass = DocumentFolderActivity.class)
public interface DocumentFolderActivityInjector {

    /**
     * Takes the concrete activity type, so a caller holding a base-class reference must cast
     * before calling.
     */
    void injectDocumentFolderActivity(DocumentFolderActivity activity);
}
