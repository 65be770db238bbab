/*
 * Accepts statistics beans from worker threads, filters them through the upload strategy, and
 * sends the accepted ones to a single background thread. That thread writes each bean to the
 * database by data type and then decides whether to start an upload. addTask runs on the caller's
 * thread: it refreshes settings, runs the oid check chain (checkOidIfNeeded, registerOid,
 * checkOid) under the Europe strategy, then enqueues the bean. onTask runs on the singleton thread
 * and calls recordData, then the upload triggers. The static instance is shared under
 * INSTANCE_LOCK and is rebuilt whenever the previous thread has idled out.
 */
package com.heytap.statistics.upload.thread;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.config.BaseSettingConfig;
import com.heytap.statistics.data.AppLogBean;
import com.heytap.statistics.data.AppStartBean;
import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.data.DownloadActionBean;
import com.heytap.statistics.data.PageVisitBean;
import com.heytap.statistics.data.SpecialAppStartBean;
import com.heytap.statistics.data.StatisticBean;
import com.heytap.statistics.data.UserActionBean;
import com.heytap.statistics.net.NetExcuteHelper;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.upload.UploadManager;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.SettingUtil;
import com.heytap.statistics.util.StatisticsUtil;

/**
 * 记录Statistic数据线程类
 */
public class RecordThread extends TaskThread<StatisticBean> {
    public static final String TAG = "RecordThread";
    /**
     * Idle time before the thread quits: 3 * 60 * 1000 = 180000 ms.
     */
    private static final long IDEL_MILLIS = 3 * 60 * 1000;
    @SuppressLint("StaticFieldLeak")
    private static volatile RecordThread sRecordThread;
    private static final Object INSTANCE_LOCK = new Object();

    /**
     * Application context handed over by getInstance; nulled when the thread finishes.
     */
    private Context mContext;

    private RecordThread(Context context) {
        super(TAG);
        mContext = context;
    }

    /**
     * 添加任务
     */
    public static void addTask(Context context, StatisticBean statisticBean) {
        // Rejects calls from the main thread, since the settings refresh and oid checks below run
        // synchronously on the caller's thread.
        if (StatisticsUtil.isMainThread()) {
            throw new IllegalThreadStateException("You should not call add task on Main thread");
        }
        SettingUtil.updateConfigIfNeeded(context);
        StrategyManager strategyManager = StrategyManager.getInstance(context);
        if (strategyManager.isEurope()) {
            checkOidIfNeeded(context);
        }
        // A result of 1 enqueues the bean. A result of -1 stores only common-info beans (types 10
        // and 11) as unverified data. Any other value drops the bean.
        int isNeeded = strategyManager.isDataNeeded(statisticBean.getAppId(),
                statisticBean.getDataType(), statisticBean.getLogTag(), statisticBean.getEventID());
        if (isNeeded != 1) {
            if (isNeeded == -1) {
                int dataType = statisticBean.getDataType();
                if (dataType == 11
                        || dataType == 10) {
                    StatisticsDBHandler.addNotVerifyCommonInfo(context, (CommonBean) statisticBean);
                }
            }
            return;
        }
        // addTask throws if the thread finished between getInstance and the call; the retry's
        // getInstance sees isFinished and starts a new thread. A second failure propagates to the
        // caller.
        try {
            getInstance(context).addTask(statisticBean, 0);
        } catch (Exception e) {
            getInstance(context).addTask(statisticBean, 0);
        }
    }

    /**
     * Stops at the first unmet condition: Android Q or later, no oid model, or no READ_PHONE_STATE
     * permission. Otherwise a missing oid is registered with reason 0. An oid whose local check
     * has expired is verified, and any verify result other than 100 becomes the registration
     * reason.
     */
    private static void checkOidIfNeeded(Context context) {
        if (StatisticsUtil.isAboveAndroidQ()) {
            LogUtil.d(TAG, "androidQ not need oid, have openid already");
            return;
        }

        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();

        if (null == oidModel) {
            return;
        }

        if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE)) {
            LogUtil.d(TAG, "registerOid: no permission to read phone state!");
            return;
        }

        if (!oidModel.hasOid()) {
            LogUtil.d(TAG, "checkOidIfNeeded: register new oid, reason = 0");
            registerOid(context, 0);
            return;
        }

        //本地判断是否过期
        if (oidModel.isCheckExpired(true)) {
            //通过服务器验证是否有效
            int reason = oidModel.verifyOid();
            if (reason != 100) {
                LogUtil.d(TAG, "checkOidIfNeeded: register new oid, reason = %s", reason);
                registerOid(context, reason);
                //通过服务器判断是否过期
            } else if (oidModel.isCheckExpired(false)) {
                LogUtil.d(TAG, "checkOidIfNeeded: check oid if oid valid from server");
                checkOid(context);
            } else {
                LogUtil.d(TAG, "checkOidIfNeeded: not expired(remote)");
                LogUtil.d(TAG, "checkOidIfNeeded: ok");
                return;
            }
        } else {
            LogUtil.d(TAG, "checkOidIfNeeded: not expired(local)");
            return;
        }
    }

    /**
     * Registration is throttled by isRegisterExpired and needs both config switches on. The last
     * registration time is updated whatever the request returns, so a failed attempt still waits
     * out the interval.
     */
    private static void registerOid(Context context, int reason) {
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        if (oidModel != null
                && oidModel.isRegisterExpired()
                && BaseSettingConfig.sIsSwitchOn && BaseSettingConfig.sIsCtaCheckPass) {
            NetExcuteHelper.updateOidConfig(context, 15, reason);
            //更新上次注册时间
            oidModel.updateLastRegTime();
        }
    }

    private static void checkOid(Context context) {
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        // The check request uses code 16 and reason -1. A new oid is registered with reason 3 only
        // when the request returns true and the model then reports the current oid invalid.
        boolean result = NetExcuteHelper.updateOidConfig(context, 16, -1);
        if (result && oidModel != null && !oidModel.isCurOidValid()) {
            //register oid
            registerOid(context, 3);
        }
    }


    /**
     * Lazily creates and starts the worker, also replacing one that has finished but whose
     * onFinishThread has not yet cleared the field. The thread keeps the application context
     * rather than the caller's.
     */
    private static RecordThread getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (sRecordThread == null || sRecordThread.isFinished()) {
                Context appContext = context.getApplicationContext();
                sRecordThread = new RecordThread(appContext);
                sRecordThread.start();
            }
            return sRecordThread;
        }
    }

    @Override
    protected void onTask(StatisticBean statisticBean) {
        if (statisticBean == null) {
            return;
        }
        try {
            recordData(mContext, statisticBean);
            int dataType = statisticBean.getDataType();
            //如果传来的时实时数据，立即做一次上报(非强制上报)
            if (dataType == 11
                    || dataType == 17) {
                LogUtil.d(TAG, "upload realTime data, startUploadCommonNow");
                NearMeStatistics.startUploadCommonNow(mContext);
            }

            // A count of 30 or more uploads at once. Otherwise an upload starts once the time
            // since the stored upload time reaches the strategy period in minutes; for example, a
            // period of 5 gives 5 * 60 * 1000 = 300000 ms. Only the time branch resets the stored
            // time.
            int counts = UploadManager.recordStatCountsAndGet();
            if (counts >= 30) {
                LogUtil.d(TAG, "reach counts = 30, startUpload");
                NearMeStatistics.startUpload(mContext);
            } else if (System.currentTimeMillis() - PreferenceHandler.getUploadTime(mContext) >=
                    StrategyManager.getInstance(mContext).getUploadPeriod() * 60 * 1000L) {
                LogUtil.d(TAG, "reach 5 minutes, startUpload");
                PreferenceHandler.setUploadTime(mContext);
                NearMeStatistics.startUpload(mContext);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    protected long getIdleMillis() {
        return IDEL_MILLIS;
    }

    @Override
    protected void onFinishThread() {
        // Clears the singleton under the same lock as getInstance, so the next addTask builds a
        // fresh thread.
        super.onFinishThread();
        synchronized (INSTANCE_LOCK) {
            mContext = null;
            sRecordThread = null;
        }
    }

    /**
     * 记录数据
     */
    private void recordData(Context context, StatisticBean statisticBean) throws Exception {
        // Casts by data type, so each type code must arrive with the matching bean class. Types 9
        // and 17 both go to addBaseEvent and types 10 and 11 to addCommonInfo, differing only in
        // the boolean flag. Unknown types are ignored.
        int type = statisticBean.getDataType();
        switch (type) {
            case 9:
                BaseEventBean baseEventBean = (BaseEventBean) statisticBean;
                StatisticsDBHandler.addBaseEvent(context, baseEventBean, false);
                break;
            case 17:
                BaseEventBean baseEventBeanNow = (BaseEventBean) statisticBean;
                StatisticsDBHandler.addBaseEvent(context, baseEventBeanNow, true);
                break;
            case 1:
                AppStartBean appStartBean = (AppStartBean) statisticBean;
                StatisticsDBHandler.addAppStart(context, appStartBean);
                break;
            case 7:
                SpecialAppStartBean specialAppStartBean = (SpecialAppStartBean) statisticBean;
                StatisticsDBHandler.addSpecialAppStart(context, specialAppStartBean);
                break;
            case 8:
                DownloadActionBean downloadActionBean = (DownloadActionBean) statisticBean;
                StatisticsDBHandler.addDownloadAction(context, downloadActionBean);
                break;
            case 4:
                AppLogBean appLogBean = (AppLogBean) statisticBean;
                StatisticsDBHandler.addAppLog(context, appLogBean);
                break;
            case 3:
                PageVisitBean pageVisitBean = (PageVisitBean) statisticBean;
                StatisticsDBHandler.addPageVisit(context, pageVisitBean);
                break;
            case 2:
                UserActionBean userActionBean = (UserActionBean) statisticBean;
                StatisticsDBHandler.addUserAction(context,
                        userActionBean.getActionCode(),
                        userActionBean.getActionDate(),
                        userActionBean.getActionAmount(),
                        userActionBean);
                break;
            case 11:
                CommonBean commonBean = (CommonBean) statisticBean;
                StatisticsDBHandler.addCommonInfo(context, commonBean, true);
                break;
            case 10:
                CommonBean common = (CommonBean) statisticBean;
                StatisticsDBHandler.addCommonInfo(context, common, false);
                break;
            default:
        }
    }
}
