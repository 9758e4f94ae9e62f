package documentdetail;

import codegen.Originating;

import generatedsupport.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

/**
 * BaseInjectActivity casts its generated component to this type.
 */
@Originating(topLevelClass = DocumentDetailActivity.class)
@InjectorMarker
@ClassList(components.ActivityLevelComponent.class)
public interface DocumentDetailActivityComponent {
    void injectActivity(DocumentDetailActivity instance);
}
