/*
 * Hilt entry point installed in the activity component, exposing the single method that injects a
 * DocumentSingleDetailActivity's members, such as its adapter.
 */
package documentdetail;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentSingleDetailActivity;

@OriginatingElement(topLevelClass = DocumentSingleDetailActivity.class)
@GeneratedEntryPoint
@ClassList(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSingleDetailActivityComponent {
    /**
     * Implementations hand the instance to the generated members injector, which sets
     * mDocumentSingleAdapter.
     */
    void injectMembers(DocumentSingleDetailActivity instance);
}
