/*
 * Hilt entry point installed in the fragment component that declares the single method used to
 * inject a CollectionEffectAvatarListFragment.
 */
package com.elvivan.module.common.pack_mine.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CollectionEffectAvatarListFragment.class
)
public interface CollectionEffectAvatarListFragmentSubcomponent {
  void injectCollectionEffectAvatarListFragment(CollectionEffectAvatarListFragment arg0);
}
