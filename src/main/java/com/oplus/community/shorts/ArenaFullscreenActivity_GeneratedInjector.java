/*
 * Entry point installed in the activity component; Hilt_ArenaFullscreenActivity.inject casts the
 * component to this type to inject the activity once.
 */
package com.oplus.community.shorts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ArenaFullscreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ArenaFullscreenActivity_GeneratedInjector {
  void injectArenaFullscreenActivity(ArenaFullscreenActivity arg0);
}
