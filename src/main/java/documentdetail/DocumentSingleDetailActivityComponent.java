package documentdetail;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;

/**
 * Injection entry point for the single-document activity.
 */
@OriginatingElement(topLevelClass = DocumentSingleDetailActivity.class)
@GeneratedEntryPoint
@ClassList(components.ActivityLevelComponent.class)
public interface DocumentSingleDetailActivityComponent {
    void injectMembers(DocumentSingleDetailActivity instance);
}
