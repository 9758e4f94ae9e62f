package ui.fragment.hilt;

import origin.OriginatingClass;

import support.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.FileFragment;

import components.FragmentComponentClass;

/**
 * Counterpart of DocumentFragmentInjector for FileFragment, tied to the same
 * FragmentComponentClass.
 */
@InjectorMarker
@OriginatingClass(
        topLevelClass = FileFragment.class
)
@ClassList(FragmentComponentClass.class)
public interface FileFragmentInjector {

    void inject(FileFragment fragment);
}
