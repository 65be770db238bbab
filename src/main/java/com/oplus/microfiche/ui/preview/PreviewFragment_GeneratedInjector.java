/*
 * Hilt entry point that the fragment component implements; it is used to fill PreviewFragment's
 * injected members with that component's bindings.
 */
package com.oplus.microfiche.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreviewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PreviewFragment_GeneratedInjector {
  void injectPreviewFragment(PreviewFragment previewFragment);
}
