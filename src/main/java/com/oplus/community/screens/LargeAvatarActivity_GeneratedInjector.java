/*
 * Entry point installed in the activity component through which Hilt injects LargeAvatarActivity's
 * fields; the component implements it, and injectLargeAvatarActivity fills the given instance.
 */
package com.oplus.community.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LargeAvatarActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LargeAvatarActivity_GeneratedInjector {
    void injectLargeAvatarActivity(LargeAvatarActivity largeAvatarActivity);
}
