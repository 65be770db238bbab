/*
 * Tracks the app's live activities in two static SparseArrays keyed by task id: one for activities
 * created and not yet destroyed, one for activities resumed and not yet paused. Each holds a list
 * of soft references. Callers pair addActivity with onActivityDestroyed and onActivityResume with
 * onActivityPause. A task key is dropped once its list empties, so the array sizes answer the
 * foreground and background checks. Weak references also remember the last created and the current
 * resumed activity. The clear methods finish tracked activities and tell GlobalReqPackageManager
 * to drop that task's app info.
 */
package com.platform.usercenter.util;

import android.app.Activity;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.platform.usercenter.common.business.GlobalReqPackageManager;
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

    public static final SparseArray<List<Reference<Activity>>> mCreatActivityMap = new SparseArray<>();

    public static final SparseArray<List<Reference<Activity>>> mResumeActivityMap = new SparseArray<>();

    private static WeakReference<Activity> mResumeActivity = new WeakReference<>(null);

    private static WeakReference<Activity> mLastCreateActivity = new WeakReference<>(null);

    /**
     * True while at least one task still has an activity between resume and pause.
     */
    public static boolean isForgroundApp() {
        return mResumeActivityMap.size() > 0;
    }

    /**
     * True only when no task has a created, undestroyed activity left.
     */
    public static boolean isBackgroundApp() {
        return mCreatActivityMap.size() == 0;
    }

    /**
     * Runs under the mCreatActivityMap lock, which onActivityDestroyed also takes. The first
     * activity of a task creates that task's list; later ones append, so list order follows
     * creation order.
     */
    public static void addActivity(final Activity activity) {
        synchronized (mCreatActivityMap) {
            int mapKey = activity.getTaskId();
            McLogUtil.d("===> add " + activity.getClass().getSimpleName() + ". Task id is " + activity.getTaskId());
            mLastCreateActivity = new WeakReference<>(activity);
            List<Reference<Activity>> refs = mCreatActivityMap.get(mapKey);
            if (refs == null) {
                refs = new LinkedList<>();
                refs.add(new SoftReference<>(activity));
                mCreatActivityMap.put(mapKey, refs);
            } else {
                refs.add(new SoftReference<>(activity));
            }
        }
    }

    /**
     * Looks up the list by the activity's current task id. The key is removed when the list
     * empties, which keeps isBackgroundApp true only when no task is tracked.
     */
    public static void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (mCreatActivityMap) {
            int mapKey = activity.getTaskId();
            List<Reference<Activity>> refs = mCreatActivityMap.get(mapKey);
            if (refs != null) {
                removeFromReference(refs, activity);
                McLogUtil.d("===> remove " + activity.getClass().getSimpleName() + ". task id = " + mapKey + " size is " + refs.size());
                if (refs.size() == 0) {
                    mCreatActivityMap.remove(mapKey);
                }
            }
        }
    }


    /**
     * Locks mResumeActivityMap rather than the creation map, so resume and pause bookkeeping is
     * guarded apart from creation and destruction.
     */
    public static void onActivityResume(Activity activity) {
        synchronized (mResumeActivityMap) {
            mResumeActivity = new WeakReference<>(activity);
            int mapKey = activity.getTaskId();
            List<Reference<Activity>> refs = mResumeActivityMap.get(mapKey);
            if (refs == null) {
                refs = new LinkedList<>();
                refs.add(new SoftReference<>(activity));
                mResumeActivityMap.put(mapKey, refs);
            } else {
                refs.add(new SoftReference<>(activity));
            }
        }
    }

    public static void onActivityPause(Activity activity) {
        synchronized (mResumeActivityMap) {
            // After a pause the field is null, not an empty reference, which is why
            // getResumeActivity checks for null.
            mResumeActivity = null;
            int mapKey = activity.getTaskId();
            List<Reference<Activity>> refs = mResumeActivityMap.get(mapKey);
            if (refs != null) {
                removeFromReference(refs, activity);
                if (refs.size() == 0) {
                    mResumeActivityMap.remove(mapKey);
                }
            }
        }
    }

    public static Activity getResumeActivity() {
        if (mResumeActivity == null) {
            return null;
        }
        return mResumeActivity.get();
    }

    public static Activity getLastCreateActivity() {
        if (mLastCreateActivity == null) {
            return null;
        }
        return mLastCreateActivity.get();
    }

    /**
     * Matches by hashCode and removes every matching entry it reaches. The scan stops at the first
     * null reference or cleared referent, so entries after that point stay in the list.
     */
    public static void removeFromReference(List<Reference<Activity>> refs, Activity activity) {
        if (refs == null || activity == null) {
            return;
        }
        Iterator<Reference<Activity>> it = refs.iterator();
        while (it.hasNext()) {
            Reference<Activity> ref = it.next();
            if (ref == null) {
                break;
            }
            Activity displayActivity = ref.get();
            if (displayActivity == null) {
                break;
            } else if (activity.hashCode() == displayActivity.hashCode()) {
                it.remove();
            }
        }
    }

    /**
     * Only entries with a live referent are finished and removed. The task key itself stays in
     * mCreatActivityMap.
     */
    public static void clearTask(int taskId) {
        List<Reference<Activity>> refs = mCreatActivityMap.get(taskId);
        if (refs != null) {
            Iterator<Reference<Activity>> it = refs.iterator();
            while (it.hasNext()) {
                Reference<Activity> ref = it.next();
                if ((ref != null) && (ref.get() != null)) {
                    // When Version.hasL() holds, finishAndRemoveTask also removes the task;
                    // otherwise finish alone is used.
                    if (Version.hasL()) {
                        ref.get().finishAndRemoveTask();
                    } else {
                        ref.get().finish();
                    }
                    it.remove();
                }
            }
            GlobalReqPackageManager.getInstance().removeAppInfoByTaskId(taskId);
        }
    }

    /**
     * Task ids are collected first and removed after the scan, because removing inside the index
     * loop would shift keyAt positions. Example: keys {3, 7, 9} with argument 7 finish the
     * activities of tasks 3 and 9, then drop both keys and their app info.
     */
    public static void removeOtherTask(int activityTaksId) {
        ArrayList<Integer> taskIds = new ArrayList<>();
        for (int i = 0; i < mCreatActivityMap.size(); i++) {
            int taskId = mCreatActivityMap.keyAt(i);
            if (taskId == activityTaksId) {
                continue;
            }
            List<Reference<Activity>> refs = mCreatActivityMap.valueAt(i);
            if (refs != null) {
                for (Reference<Activity> ref : refs) {
                    if (ref != null) {
                        if (ref.get() != null) {
                            ref.get().finish();
                        }
                    }
                }
            }
            taskIds.add(taskId);
        }
        for (Integer taskId : taskIds) {
            mCreatActivityMap.remove(taskId);
            GlobalReqPackageManager.getInstance().removeAppInfoByTaskId(taskId);
        }
        taskIds.clear();
    }

    /**
     * clearTask leaves keys in place, so the indices stay valid during this loop. The final clear
     * empties the map afterwards.
     */
    public static void removeAllActivitys() {
        for (int i = 0; i < mCreatActivityMap.size(); i++) {
            int taskId = mCreatActivityMap.keyAt(i);
            clearTask(taskId);
        }
        mCreatActivityMap.clear();
    }

    public static void exit() {
        removeAllActivitys();
    }

}
