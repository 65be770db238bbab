/*
 * Hilt entry point, installed in the FragmentComponent, through which a ReportTypesFragment is
 * passed to the component so its injected members get filled in.
 */
package com.oplus.community.common.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportTypesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportTypesFragment_GeneratedInjector {
  void injectReportTypesFragment(ReportTypesFragment reportTypesFragment);
}
