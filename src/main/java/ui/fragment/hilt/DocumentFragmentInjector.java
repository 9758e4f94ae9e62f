package ui.fragment.hilt;

import origin.OriginatingClass;

import support.InjectorMarker;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import components.FragmentComponentClass;

/**
 * The fragment component implements this interface; HiltBindingFragment.inject() casts the
 * component to this type.
 */
@InjectorMarker
@OriginatingClass(
        topLevelClass = DocumentFragment.class
)
@ClassList(FragmentComponentClass.class)
public interface DocumentFragmentInjector {

    void inject(DocumentFragment fragment);
}
