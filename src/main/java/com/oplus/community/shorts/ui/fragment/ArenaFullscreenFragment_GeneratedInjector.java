/*
 * Declares the entry point installed in the fragment component. Its one method takes an
 * ArenaFullscreenFragment and fills in that fragment's injected members.
 */
package com.oplus.community.shorts.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArenaFullscreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArenaFullscreenFragment_GeneratedInjector {
  void injectArenaFullscreenFragment(ArenaFullscreenFragment arg0);
}
