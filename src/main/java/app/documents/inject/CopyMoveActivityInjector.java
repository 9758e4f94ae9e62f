package app.documents.inject;

import codegen.OriginatingElement;

import componentsupport.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity;

import components.InjectorComponent;

@InjectorMarker
@ClassList(InjectorComponent.class)
@OriginatingElement(topLevelClass = CopyMoveActivity.class)
public interface CopyMoveActivityInjector {

    /**
     * CopyMoveHiltBase.inject() casts its generated component to this type, so that component must
     * implement it.
     */
    void injectCopyMoveActivity(CopyMoveActivity activity);
}
