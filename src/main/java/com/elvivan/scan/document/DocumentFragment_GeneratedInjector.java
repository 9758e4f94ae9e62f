package com.elvivan.scan.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component for DocumentFragment (it has no injected members).
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DocumentFragment.class)
@GeneratedEntryPoint
public interface DocumentFragment_GeneratedInjector {
    void injectDocumentFragment(DocumentFragment documentFragment);
}
