/*
 * Keeps a static, process-wide record of live activities grouped by task id. Created activities go
 * into one map from create to destroy, and resumed ones into a second map from resume to pause.
 * The most recently created and resumed activities are also kept as weak references. Lifecycle
 * callbacks must arrive in pairs (addActivity then onActivityDestroyed, onActivityResume then
 * onActivityPause) for the maps to stay accurate. The created map drives clearing one task, the
 * other tasks or all tasks, and each of these also drops the task's entry in
 * GlobalReqPackageManager; the resumed map answers whether the app is in the foreground.
 */
package com.platform.usercenter.mcbasic.activities;

import android.app.Activity;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityManager {
    /**
     * Task id to the activities created in that task, held as soft references in creation order; a
     * task key is removed once its list becomes empty on destroy.
     */
    public static final SparseArray<List<Reference<Activity>>> mCreatActivityMap = new SparseArray<>();
    /**
     * Task id to the activities currently resumed in that task, filled on resume and emptied on
     * pause.
     */
    public static final SparseArray<List<Reference<Activity>>> mResumeActivityMap = new SparseArray<>();
    private static WeakReference<Activity> mLastCreateActivity = new WeakReference<>(null);
    /**
     * Set to null on pause rather than to an empty reference, which is why the getters check for
     * null.
     */
    private static WeakReference<Activity> mResumeActivity = new WeakReference<>(null);

    public static void addActivity(Activity activity) {
        // Locks on the created map itself, the same monitor onActivityDestroyed uses, so adds and
        // removals on a task's list do not interleave.
        synchronized (mCreatActivityMap) {
            final int taskId = activity.getTaskId();
            McLogUtil.d("===> add " + activity.getClass().getSimpleName() + ". Task id is " + activity.getTaskId());
            mLastCreateActivity = new WeakReference<>(activity);
            List<Reference<Activity>> where = mCreatActivityMap.get(taskId);
            if (where == null) {
                where = new LinkedList<Reference<Activity>>();
                where.add(new SoftReference<>(activity));
                mCreatActivityMap.put(taskId, where);
            } else {
                mCreatActivityMap.get(taskId).add(new SoftReference<>(activity));
            }
        }
    }

    // 清除某一Task相关的栈顶与后面所有页面
    public static void clearTask(final int taskId) {
        // Finishes every activity still reachable in the task and drops those references. Where
        // Version.hasL reports support, it uses finishAndRemoveTask so the task also leaves the
        // recents list. The task key itself stays in the map.
        List<Reference<Activity>> where = mCreatActivityMap.get(taskId);
        if (where != null) {
            Iterator<Reference<Activity>> iterator = where.iterator();
            while (iterator.hasNext()) {
                Reference<Activity> activityReference = iterator.next();
                if (activityReference != null && activityReference.get() != null) {
                    if (Version.hasL()) {
                        activityReference.get().finishAndRemoveTask();
                    } else {
                        activityReference.get().finish();
                    }
                    iterator.remove();
                }
            }
            // Forgets the app info tied to this task even when no activity was finished.
            GlobalReqPackageManager.getInstance().removeAppInfoByTaskId(taskId);
        }
    }

    public static void exit() {
        removeAllActivitys();
    }

    public static Activity getLastCreateActivity() {
        if (mLastCreateActivity != null) {
            return mLastCreateActivity.get();
        }
        return null;
    }

    public static Activity getResumeActivity() {
        if (mResumeActivity != null) {
            return mResumeActivity.get();
        }
        return null;
    }

    /**
     * True only when no task has a recorded created activity; this is a separate check from
     * isForegroundApp, not its inverse.
     */
    public static boolean isBackgroundApp() {
        if (mCreatActivityMap.size() == 0) {
            return true;
        }
        return false;
    }

    /**
     * True while at least one task has a resumed activity that has not yet been paused.
     */
    public static boolean isForegroundApp() {
        if (mResumeActivityMap.size() > 0) {
            return true;
        }
        return false;
    }

    public static void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (mCreatActivityMap) {
            final int taskId = activity.getTaskId();
            List<Reference<Activity>> where = mCreatActivityMap.get(taskId);
            if (where != null) {
                removeFromReference(where, activity);
                McLogUtil.d("===> remove " + activity.getClass().getSimpleName() +
                        ". task id = " + taskId + " size is " + where.size());
                // Dropping the empty list keeps the map's size equal to the number of tasks with
                // recorded activities, which isBackgroundApp relies on.
                if (where.size() == 0)
                    mCreatActivityMap.remove(taskId);
            }
        }
    }

    public static void onActivityPause(Activity activity) {
        synchronized (mResumeActivityMap) {
            // Cleared before the paused activity is located, so getResumeActivity returns null
            // until the next resume, even if another activity is still resumed.
            mResumeActivity = null;
            final int taskId = activity.getTaskId();
            List<Reference<Activity>> where = mResumeActivityMap.get(taskId);
            if (where != null) {
                removeFromReference(where, activity);
                if (where.size() == 0)
                    mResumeActivityMap.remove(taskId);
            }
        }
    }

    public static void onActivityResume(Activity activity) {
        synchronized (mResumeActivityMap) {
            mResumeActivity = new WeakReference<>(activity);

            final int taskId = activity.getTaskId();
            List<Reference<Activity>> where = mResumeActivityMap.get(taskId);
            if (where == null) {
                where = new LinkedList<>();
                where.add(new SoftReference<>(activity));
                mResumeActivityMap.put(taskId, where);
            } else {
                mResumeActivityMap.get(taskId).add(new SoftReference<>(activity));
            }
        }
    }

    public static void removeAllActivitys() {
        // clearTask leaves keys in place, so indexing by position stays valid during the loop; the
        // map is then emptied in one step.
        for (int i = 0; i < mCreatActivityMap.size(); i++) {
            final int taskId = mCreatActivityMap.keyAt(i);
            clearTask(taskId);
        }
        mCreatActivityMap.clear();
    }

    public static void removeFromReference(List<Reference<Activity>> where, Activity activity) {
        if (where == null || activity == null) {
            return;
        }

        Iterator<Reference<Activity>> iterator = where.iterator();
        while (iterator.hasNext()) {
            Reference<Activity> activityReference = iterator.next();
            if (activityReference == null) {
                return;
            }

            Activity activitySoft = activityReference.get();
            if (activitySoft == null) {
                return;
            }
            // Matches by hashCode, which for an Activity that does not override it identifies the
            // same instance; every matching entry is removed.
            if (activity.hashCode() == activitySoft.hashCode()) {
                iterator.remove();
            }
        }
    }

    // 清除当前task以外的栈顶与后面所有页面
    public static void removeOtherTask(final int currentTaskId) {
        // Task ids are gathered first and removed after the scan, because removing from a
        // SparseArray while walking it by index would shift the positions.
        List<Integer> intArrayList = new ArrayList<>();
        for (int i = 0; i < mCreatActivityMap.size(); i++) {
            final int taskId = mCreatActivityMap.keyAt(i);
            if (taskId != currentTaskId) {
                List<Reference<Activity>> where = mCreatActivityMap.valueAt(i);
                if (where != null) {
                    for (Reference<Activity> activityRef : where) {
                        if (activityRef != null && activityRef.get() != null) {
                            // Uses finish rather than finishAndRemoveTask and keeps the
                            // references, since the whole list is discarded with its key below.
                            activityRef.get().finish();
                        }
                    }
                }
                intArrayList.add(taskId);
            }
        }
        for (int removeTaskId : intArrayList) {
            mCreatActivityMap.remove(removeTaskId);
            GlobalReqPackageManager.getInstance().removeAppInfoByTaskId(removeTaskId);
        }
        intArrayList.clear();
    }
}
