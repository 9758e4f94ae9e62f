/*
 * Hilt entry point installed in the activity component. BaseInjectActivity.inject calls its one
 * method to fill a DocumentDetailActivity's injected members.
 */
package documentdetail;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;

@OriginatingElement(topLevelClass = DocumentDetailActivity.class)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentDetailActivityComponent {
    void injectActivity(DocumentDetailActivity instance);
}
