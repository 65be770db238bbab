/*
 * Hilt entry point installed in FragmentComponent for AgreementFragment; its one method takes the
 * fragment whose fields are to be injected.
 */
package com.oplus.community.jsbridge.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AgreementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AgreementFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the fragment's injected fields.
   */
  void injectAgreementFragment(AgreementFragment arg0);
}
