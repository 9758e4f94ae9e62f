package app.documents.inject;

import codegen.OriginatingElement;

import componentsupport.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity;

import components.InjectorComponent;

@InjectorMarker
@ClassList(InjectorComponent.class)
@OriginatingElement(topLevelClass = CopyMoveNewActivity.class)
public interface CopyMoveNewActivityInjector {

    /**
     * CopyMoveNewHiltBase.inject() casts its generated component to this type, so that component
     * must implement it.
     */
    void injectCopyMoveNewActivity(CopyMoveNewActivity activity);
}
