/*
 * Wraps parts of android.app.ActivityManager through static helpers, some taking the platform
 * object and some, such as getCurrentUser and isHighEndGfx, taking none, plus deprecated instance
 * wrappers. Nested types do the same for RunningTaskInfo, RecentTaskInfo and TaskDescription. They
 * read window configuration, windowing mode, activity type, container token, snapshot data and
 * task icons. Every constructor and method throws RuntimeException, so any call fails at run time.
 */
package com.oplus.wrapper.app;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.oplus.wrapper.window.WindowContainerToken;

public class ActivityManager {
    /**
     * These result codes are compile-time constants, so the value each holds here, 0, is copied
     * into callers when they compile.
     */
    public static final int START_DELIVERED_TO_TOP = 0;
    public static final int START_SUCCESS = 0;
    public static final int START_TASK_TO_FRONT = 0;

    /**
     * The private constructor stops callers outside ActivityManager from making instances, so
     * these helpers are used as static methods taking android.app.ActivityManager.RunningTaskInfo.
     */
    public static class RunningTaskInfo {
        private RunningTaskInfo() {
            throw new RuntimeException("stub");
        }

        public static int getActivityType(android.app.ActivityManager.RunningTaskInfo runningTaskInfo) {
            throw new RuntimeException("stub");
        }

        public static WindowContainerToken getToken(android.app.ActivityManager.RunningTaskInfo runningTaskInfo) {
            throw new RuntimeException("stub");
        }

        /**
         * WindowConfiguration is unqualified and not imported, so it resolves to the type in this
         * package rather than the platform one.
         */
        public static WindowConfiguration getWindowConfiguration(android.app.ActivityManager.RunningTaskInfo runningTaskInfo) {
            throw new RuntimeException("stub");
        }

        public static int getWindowingMode(android.app.ActivityManager.RunningTaskInfo runningTaskInfo) {
            throw new RuntimeException("stub");
        }
    }

    /**
     * Wraps android.app.ActivityManager.RecentTaskInfo and offers both a no-argument constructor
     * and one taking the platform object.
     */
    public static class RecentTaskInfo {
        public RecentTaskInfo() {
            throw new RuntimeException("stub");
        }

        public RecentTaskInfo(android.app.ActivityManager.RecentTaskInfo recentTaskInfo) {
            throw new RuntimeException("stub");
        }

        @Deprecated
        public PersistedTaskSnapshotData getLastSnapshotData() {
            throw new RuntimeException("stub");
        }

        @Deprecated
        public void setLastSnapshotData(PersistedTaskSnapshotData persistedTaskSnapshotData) {
            throw new RuntimeException("stub");
        }

        /**
         * Holds a task size as a Point and content insets as a Rect, each with a getter and
         * setter; set takes another instance of this same type.
         */
        @Deprecated
        public static class PersistedTaskSnapshotData {
            @Deprecated
            public PersistedTaskSnapshotData() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public Point getTaskSize() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public void setTaskSize(Point point) {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public Rect getContentInsets() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public void setContentInsets(Rect rect) {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public void set(PersistedTaskSnapshotData persistedTaskSnapshotData) {
                throw new RuntimeException("stub");
            }
        }

        /**
         * A separate class from ActivityManager.RunningTaskInfo above despite the same simple
         * name; inside RecentTaskInfo the name resolves to this one. It is built from a platform
         * RunningTaskInfo and offers the same four reads as instance methods.
         */
        @Deprecated
        public static class RunningTaskInfo {
            @Deprecated
            public RunningTaskInfo(android.app.ActivityManager.RunningTaskInfo runningTaskInfo) {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public int getWindowingMode() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public int getActivityType() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public WindowContainerToken getToken() {
                throw new RuntimeException("stub");
            }

            @Deprecated
            public WindowConfiguration getWindowConfiguration() {
                throw new RuntimeException("stub");
            }
        }
    }

    /**
     * Icon filename and in-memory icon lookups exist both as deprecated instance methods and as
     * static ones taking the platform TaskDescription.
     */
    public static class TaskDescription {
        @Deprecated
        public TaskDescription(android.app.ActivityManager.TaskDescription taskDescription) {
            throw new RuntimeException("stub");
        }

        @Deprecated
        public String getIconFilename() {
            throw new RuntimeException("stub");
        }

        @Deprecated
        public Bitmap getInMemoryIcon() {
            throw new RuntimeException("stub");
        }

        public static Bitmap getInMemoryIcon(android.app.ActivityManager.TaskDescription taskDescription) {
            throw new RuntimeException("stub");
        }

        /**
         * Takes a filename String, the same type getIconFilename returns, plus an int user id.
         */
        public static Bitmap loadTaskDescriptionIcon(String iconFilename, int userId) {
            throw new RuntimeException("stub");
        }

        public static String getIconFilename(android.app.ActivityManager.TaskDescription taskDescription) {
            throw new RuntimeException("stub");
        }
    }

    @Deprecated
    public ActivityManager(android.app.ActivityManager activityManager) {
        throw new RuntimeException("stub");
    }

    /**
     * Unlike the other static helpers here, getCurrentUser and isHighEndGfx take no platform
     * object.
     */
    public static int getCurrentUser() {
        throw new RuntimeException("stub");
    }

    public static boolean isHighEndGfx() {
        throw new RuntimeException("stub");
    }

    /**
     * The static form takes the platform ActivityManager and a package name; the instance form
     * below is deprecated.
     */
    public static void forceStopPackage(android.app.ActivityManager activityManager, String str) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public void forceStopPackage(String str) {
        throw new RuntimeException("stub");
    }
}
