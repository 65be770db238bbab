/*
 * Entry point installed in the fragment component, so every fragment component also implements it
 * and a base class can cast the component to reach the injection method.
 */
package com.oplus.community.screens.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SiteSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SiteSelectionFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields.
   */
  void injectSiteSelectionFragment(SiteSelectionFragment arg0);
}
