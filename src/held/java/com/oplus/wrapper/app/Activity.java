/*
 * Wraps android.app.Activity, offering each operation both as a static method that takes the
 * platform Activity first and as an instance method on a wrapper built from one. The operations
 * cover translucency conversion, the activity token, the resumed check and remote animation
 * registration. enableRootViewBackAnim exists only in static form. Every constructor and method
 * throws RuntimeException, so any call fails at run time.
 */
package com.oplus.wrapper.app;

import android.os.IBinder;

import com.oplus.wrapper.view.RemoteAnimationDefinition;

public class Activity {

    /**
     * Callback taken by both convertToTranslucent forms; it receives a single boolean.
     */
    public interface TranslucentConversionListener {
        void onTranslucentConversionComplete(boolean z);
    }

    public void convertFromTranslucent() {
        throw new RuntimeException("stub");
    }

    public final IBinder getActivityToken() {
        throw new RuntimeException("stub");
    }

    public final boolean isResumed() {
        throw new RuntimeException("stub");
    }

    public void unregisterRemoteAnimations() {
        throw new RuntimeException("stub");
    }

    public static void convertFromTranslucent(android.app.Activity activity) {
        throw new RuntimeException("stub");
    }

    /**
     * Returns the token as an IBinder, matching the final instance getter above.
     */
    public static IBinder getActivityToken(android.app.Activity activity) {
        throw new RuntimeException("stub");
    }

    public static boolean isResumed(android.app.Activity activity) {
        throw new RuntimeException("stub");
    }

    public static void unregisterRemoteAnimations(android.app.Activity activity) {
        throw new RuntimeException("stub");
    }

    public static void enableRootViewBackAnim(android.app.Activity activity, boolean z) {
        throw new RuntimeException("stub");
    }

    /**
     * Returns a boolean and takes the listener and a platform ActivityOptions after the activity,
     * the same order as the instance form.
     */
    public static boolean convertToTranslucent(android.app.Activity activity, TranslucentConversionListener translucentConversionListener, android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes the wrapper RemoteAnimationDefinition from com.oplus.wrapper.view, not a platform
     * type.
     */
    public void registerRemoteAnimations(RemoteAnimationDefinition remoteAnimationDefinition) {
        throw new RuntimeException("stub");
    }

    public static void registerRemoteAnimations(android.app.Activity activity, RemoteAnimationDefinition remoteAnimationDefinition) {
        throw new RuntimeException("stub");
    }

    public Activity(android.app.Activity activity) {
        throw new RuntimeException("stub");
    }

    public boolean convertToTranslucent(TranslucentConversionListener translucentConversionListener, android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }
}
