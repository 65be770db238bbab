/*
 * Hilt entry point on the fragment component for injecting a CommentsDetailsFragment.
 */
package com.oplus.community.threads.details.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentsDetailsFragment.class
)
public interface CommentsDetailsFragment_GeneratedInjector {
  /**
   * The fragment component implements this and fills the given fragment's injected members when it
   * is called.
   */
  void injectCommentsDetailsFragment(CommentsDetailsFragment commentsDetailsFragment);
}
