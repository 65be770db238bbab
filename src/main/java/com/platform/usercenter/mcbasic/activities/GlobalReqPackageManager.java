/*
 * Picks the app info for the current request from the foreground activity's task. It uses the
 * resumed activity if any, otherwise the last created one, and looks up the info mapped to that
 * activity's task id. It falls back to this app's own info when there is no activity or no
 * mapping. The singleton is created lazily by the holder class, and ActivityManager drops entries
 * per task.
 */
package com.platform.usercenter.mcbasic.activities;

import android.app.Activity;
import android.util.SparseArray;

public class GlobalReqPackageManager {
    private static final SparseArray<AppInfo> mAppInfoMap = new SparseArray<>();
    private AppInfo mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;

    private AppInfo getAppInfoInner(){
        Activity ac = ActivityManager.getResumeActivity();
        if (ac == null){
            ac = ActivityManager.getLastCreateActivity();
        }
        if(ac==null){
            mReqAppInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
            return mReqAppInfo;
        }
        AppInfo appInfo = mAppInfoMap.get(ac.getTaskId());
        if(appInfo==null){
            appInfo = CommonBusinessConstants.USER_CENTER_APPINFO;
        }
        mReqAppInfo = appInfo;
        return appInfo;
    }

    public static GlobalReqPackageManager getInstance(){
        return LazyHolder.INSTANCE;
    }

    public String getPackageName(){
        return getAppInfoInner().getPackageName();
    }

    public void removeAppInfoByTaskId(int taskId){
        mAppInfoMap.remove(taskId);
    }

    public AppInfo getReqAppInfo(){
        return getAppInfoInner();
    }

    private static class LazyHolder{
        static final GlobalReqPackageManager INSTANCE = new GlobalReqPackageManager();
    }
}
