/*
 * Hilt entry point installed in FragmentComponent; Hilt_WebBrowserOpFragment.inject casts its
 * component to this type and calls the method at most once per fragment instance.
 */
package com.oplus.community.jsbridge.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WebBrowserOpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebBrowserOpFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields.
   */
  void injectWebBrowserOpFragment(WebBrowserOpFragment arg0);
}
