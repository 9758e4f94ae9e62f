package documentdetail;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

/**
 * BaseInjectActivity casts its generated component to this type.
 */
@OriginatingElement(topLevelClass = DocumentDetailActivity.class)
@GeneratedEntryPoint
@ClassList(components.ActivityLevelComponent.class)
public interface DocumentDetailActivityComponent {
    void injectActivity(DocumentDetailActivity instance);
}
