/*
 * Hilt entry point on FragmentComponent; HiltBindingFragment.inject() casts the fragment's
 * component to this type and calls inject to fill a DocumentFragment's injected members.
 */
package ui.fragment.hilt;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import app.annotations.ClassList;

import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;

import dagger.hilt.android.components.FragmentComponent;

@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = DocumentFragment.class
)
@ClassList(FragmentComponent.class)
public interface DocumentFragmentInjector {

    void inject(DocumentFragment fragment);
}
