/*
 * Dagger entry point in the activity component; Hilt_ThreadsDetailsActivity casts its generated
 * component to this type and calls it to inject the activity.
 */
package com.oplus.community.threads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThreadsDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ThreadsDetailsActivity_GeneratedInjector {
  void injectThreadsDetailsActivity(ThreadsDetailsActivity arg0);
}
