/*
 * Hilt entry point, installed in the FragmentComponent, through which a ReportSubmitFragment is
 * passed to the component so its injected members get filled in.
 */
package com.oplus.community.common.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportSubmitFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportSubmitFragment_GeneratedInjector {
  void injectReportSubmitFragment(ReportSubmitFragment reportSubmitFragment);
}
