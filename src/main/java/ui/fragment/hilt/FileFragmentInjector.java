/*
 * Hilt entry point exposing member injection for a FileFragment; a caller casts the fragment's
 * component object to this type and passes the fragment to inject.
 */
package ui.fragment.hilt;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.FileFragment;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Counterpart of DocumentFragmentInjector for FileFragment, tied to the same
 * FragmentComponent.
 */
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = FileFragment.class
)
@ClassList(FragmentComponent.class)
public interface FileFragmentInjector {

    void inject(FileFragment fragment);
}
