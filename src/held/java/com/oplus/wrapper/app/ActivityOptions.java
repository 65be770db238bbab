/*
 * Wraps android.app.ActivityOptions. Static helpers take a platform ActivityOptions to read its
 * remote animation adapter and source info, or to set launch options such as windowing mode,
 * launch cookie, pending intent flags and transient launch. Static factories return platform
 * ActivityOptions for remote animations, remote transitions and custom task animations. Deprecated
 * instance methods repeat the getters and setters on a wrapper built from a platform object. Every
 * constructor and method throws RuntimeException, so any call fails at run time.
 */
package com.oplus.wrapper.app;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;

import com.oplus.wrapper.view.RemoteAnimationAdapter;
import com.oplus.wrapper.window.RemoteTransition;

public class ActivityOptions {

    public static class SourceInfo {
        /**
         * Compile-time constants, so their value, 0 for both, is copied into callers when they
         * compile.
         */
        public static final int TYPE_LAUNCHER = 0;
        public static final int TYPE_RECENTS_ANIMATION = 0;

        /**
         * Package-private, so code outside this package cannot construct a SourceInfo and obtains
         * one only through getSourceInfo.
         */
        SourceInfo() {
            throw new RuntimeException("stub");
        }
    }

    @Deprecated
    public ActivityOptions(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public android.app.ActivityOptions getActivityOptions() {
        throw new RuntimeException("stub");
    }

    public static RemoteAnimationAdapter getRemoteAnimationAdapter(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    public static SourceInfo getSourceInfo(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes enter and exit resource ids, a Handler, and the two listener interfaces declared
     * further down.
     */
    public static android.app.ActivityOptions makeCustomTaskAnimation(Context context, int enterResId, int exitResId, Handler handler, OnAnimationStartedListener animationStartedListener, OnAnimationFinishedListener animationFinishedListener) {
        throw new RuntimeException("stub");
    }

    public static android.app.ActivityOptions makeRemoteAnimation(RemoteAnimationAdapter remoteAnimationAdapter) {
        throw new RuntimeException("stub");
    }

    /**
     * makeRemoteAnimation has two overloads, one with the adapter alone and one that adds a
     * RemoteTransition; makeRemoteTransition takes the transition alone.
     */
    public static android.app.ActivityOptions makeRemoteAnimation(RemoteAnimationAdapter remoteAnimationAdapter, RemoteTransition remoteTransition) {
        throw new RuntimeException("stub");
    }

    public static android.app.ActivityOptions makeRemoteTransition(RemoteTransition remoteTransition) {
        throw new RuntimeException("stub");
    }

    public static void setAvoidMoveToFront(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    public static void setFreezeRecentTasksReordering(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    public static void setLaunchCookie(android.app.ActivityOptions activityOptions, IBinder iBinder) {
        throw new RuntimeException("stub");
    }

    public static void setLaunchWindowingMode(android.app.ActivityOptions activityOptions, int windowingMode) {
        throw new RuntimeException("stub");
    }

    public static void setPendingIntentLaunchFlags(android.app.ActivityOptions activityOptions, int pendingLaunchFlags) {
        throw new RuntimeException("stub");
    }

    public static void setRemoveWithTaskOrganizer(android.app.ActivityOptions activityOptions, boolean removeWithTaskOrganizer) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes an int type and, by its parameter name, an event time in milliseconds as a long.
     */
    public static void setSourceInfo(android.app.ActivityOptions activityOptions, int type, long eventTimeMs) {
        throw new RuntimeException("stub");
    }

    public static void setTransientLaunch(android.app.ActivityOptions activityOptions) {
        throw new RuntimeException("stub");
    }

    /**
     * Both animation listener interfaces take a single long argument.
     */
    public interface OnAnimationStartedListener {
        void onAnimationStarted(long j);
    }

    public interface OnAnimationFinishedListener {
        void onAnimationFinished(long j);
    }

    @Deprecated
    public RemoteAnimationAdapter getRemoteAnimationAdapter() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public SourceInfo getSourceInfo() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setAvoidMoveToFront() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setFreezeRecentTasksReordering() {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setLaunchCookie(IBinder iBinder) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setLaunchWindowingMode(int i) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setPendingIntentLaunchFlags(int i) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setRemoveWithTaskOrganizer(boolean z) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void setSourceInfo(int i, long j) {
        throw new RuntimeException("stub");
    }

    /**
     * Unlike the other deprecated setters, it returns ActivityOptions, so calls can be chained;
     * its static form returns void.
     */
    @Deprecated
    public ActivityOptions setTransientLaunch() {
        throw new RuntimeException("stub");
    }
}
