/*
 * Dagger entry point in the activity component; Hilt_CommentsDetailsActivity casts its generated
 * component to this type and calls it to inject the activity.
 */
package com.oplus.community.threads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentsDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommentsDetailsActivity_GeneratedInjector {
  void injectCommentsDetailsActivity(CommentsDetailsActivity arg0);
}
