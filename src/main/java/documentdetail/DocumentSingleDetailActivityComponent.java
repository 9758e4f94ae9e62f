package documentdetail;

import codegen.Originating;

import generatedsupport.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;

/**
 * Injection entry point for the single-document activity.
 */
@Originating(topLevelClass = DocumentSingleDetailActivity.class)
@InjectorMarker
@ClassList(components.ActivityLevelComponent.class)
public interface DocumentSingleDetailActivityComponent {
    void injectMembers(DocumentSingleDetailActivity instance);
}
