/*
 * Entry point installed in the activity component; Hilt_TransferLoginActivity.inject casts
 * generatedComponent() to this type and calls injectTransferLoginActivity at most once per
 * activity.
 */
package com.oplus.community.screens;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TransferLoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TransferLoginActivity_GeneratedInjector {
    void injectTransferLoginActivity(TransferLoginActivity transferLoginActivity);
}
