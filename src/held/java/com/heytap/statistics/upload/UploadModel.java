/*
 * Drains locally stored statistics tables to the server in batches and deletes rows only after the
 * server accepts them. Each public upload method opens a database iterator over one table and
 * packs each batch into JSON through JsonProvider. It sends the batch through the shared
 * uploadData, and on success clears the uploaded rows and resets its failure counter; attempted
 * requests are also recorded through BalanceOfCountHelper with the count that succeeded.
 * uploadData reads the response code: a 440 triggers one server-config refresh and retry, and a
 * 503 records the block time and cancels the queued tasks of the task thread given to the
 * constructor. uploadBalanceCount later sends those recorded tallies and deletes them once
 * accepted.
 */
package com.heytap.statistics.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.statistics.data.AppLogBean;
import com.heytap.statistics.data.AppStartBean;
import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.data.DownloadActionBean;
import com.heytap.statistics.data.ExceptionBean;
import com.heytap.statistics.data.PageVisitBean;
import com.heytap.statistics.data.SpecialAppStartBean;
import com.heytap.statistics.data.UserActionBean;
import com.heytap.statistics.helper.BalanceOfCountHelper;
import com.heytap.statistics.helper.PropertyHelper;
import com.heytap.statistics.net.NetExcuteHelper;
import com.heytap.statistics.provider.JsonProvider;
import com.heytap.statistics.provider.JsonProvider.JsonPackInfo;
import com.heytap.statistics.provider.URLProvider;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.storage.StatisticsDBHandler.BaseEventBeanIterator;
import com.heytap.statistics.storage.StatisticsDBHandler.EventBeanIterator;
import com.heytap.statistics.upload.thread.TaskThread;
import com.heytap.statistics.util.ApkInfoUtil;
import com.heytap.statistics.util.CollectionUtils;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.StatTimeUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic over the task thread type so the model can cancel that thread's queued tasks when the
 * server answers 503; it keeps no other state between calls.
 */
public class UploadModel<T extends TaskThread> {

    private static final int MAXIMUM_APP_START_IN_HTTP_PACKAGE = 500;
    private static final int MAXIMUM_PAGE_VISIT_IN_HTTP_PACKAGE = 100;
    private static final int MAXIMUM_USER_ACTION_IN_HTTP_PACKAGE = 500;
    private static final int MAXIMUM_APP_LOG_IN_HTTP_PACKAGE = 100;
    private static final int MAXIMUM_BASE_EVENT_IN_HTTP_PACKAGE = 100;
    private static final int MAXIMUM_EXCEPTION_IN_HTTP_PACKAGE = 5;
    /**
     * Limit on consecutive failed batches; with the post-increment test used in the batch loops,
     * three failing batches in a row end the loop (counter values 0, 1 and 2 pass the test, 3
     * fails).
     */
    private final static int MAX_ERROR_COUNT = 2;
    /**
     * Task thread whose queued tasks clearAllTask drops; if it is null, a 503 only records the
     * block time.
     */
    private T mTaskThread;
    public static final String TAG = "UploadModel";

    public UploadModel(T mTaskThread) {
        this.mTaskThread = mTaskThread;
    }

    /**
     * Uploads on behalf of the host app itself, turning its numeric app code into the string id
     * that the URL builder takes.
     */
    private boolean uploadData(Context context, String request, int level) {
        int appId = ApkInfoUtil.getAppCode(context);
        return uploadData(context, request, String.valueOf(appId), level, null, true);
    }

    private boolean uploadData(Context context, String request, String appId, int level) {
        return uploadData(context, request, appId, level, null, true);
    }

    /**
     * Returns true only for response codes 200 or 1001. An empty request returns false without any
     * network call, and an empty or unparsable response yields code 0 and therefore false.
     */
    private boolean uploadData(Context context, String request, String appId, int level, String commonInfoType, boolean isForce) {
        boolean result = false;
        if (!TextUtils.isEmpty(request)) {
            // The URL is built from app id, level and optional common type, so each kind of data
            // is routed by these values while the body stays the packed JSON.
            String response = NetExcuteHelper.askForResult(context, URLProvider.getUrl(context, appId, level, commonInfoType), request, true, false);
            int code = getResponseCode(response);
            if (200 == code || 1001 == code) {
                result = true;
            } else if (440 == code) {
                // refresh the server config once and retry
                if (isForce && NetExcuteHelper.updateServerConfig(context, 12, true)) {
                    // The retry passes isForce false, so a second 440 falls through to return
                    // false instead of recursing again; the retry's own result is returned
                    // directly.
                    return uploadData(context, request, appId, level, commonInfoType, false);
                }
            } else if (503 == code) {
                LogUtil.e(TAG, "The net is blocking, please wait for a moment");
                // The block time is stored in StrategyManager so later scheduling can see when the
                // server last refused. Queued tasks are then cleared so the rest of this round
                // does not keep sending.
                StrategyManager.getInstance(context).setLastNetBlockTime(StatTimeUtil.getCurrentTime());
                clearAllTask();
                return false;
            }
        }
        LogUtil.d(TAG, "uploadData end, result: %s", result);
        return result;
    }

    /**
     * The null check lets the model run without a task thread.
     */
    private void clearAllTask() {
        if (mTaskThread != null) {
            mTaskThread.cleanAllTask();
        }
    }

    /**
     * Integer.MAX_VALUE marks rows stored for the host app. For example, a stored id of 2147483647
     * becomes the host's own app code, while any other id such as 20003 is returned as "20003".
     */
    private String getRealUploadAppid(Context context, int appId) {
        if (appId == Integer.MAX_VALUE) {
            appId = ApkInfoUtil.getAppCode(context);
        }
        return String.valueOf(appId);
    }

    /**
     * Reads the "code" field of a JSON response, after JSONTokener strips a leading byte order
     * mark; parse failures are logged and leave the code at 0.
     */
    private int getResponseCode(String response) {
        int responseCode = 0;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(JSONTokener(response));
                responseCode = object.getInt("code");
            } catch (JSONException e) {
                LogUtil.e(TAG, e);
            }
        }
        LogUtil.d(TAG, "getResponseCode, code: %s", responseCode);
        return responseCode;
    }

    /**
     * Uploads one common-info type for one app id and realtime flag, and returns how many events
     * were accepted and deleted.
     */
    private int uploadCommonInfoByType(Context context, int appId, String commonInfoType, boolean isRealtime) {
        LogUtil.d(TAG, "uploadCommonInfoByType begin isRealtime: %s, type: %s", isRealtime, commonInfoType);
        EventBeanIterator<CommonBean> iterator;
        LinkedList<CommonBean> commonBeanList;
        int unDealEventCount = 0;
        int errorCount = 0;
        String whereClause = "common_type=? AND is_realtime =? AND app_id =? AND _id >?";
        // Rows are filtered by type, realtime flag written as 1 or 0, and app id, and are read in
        // ascending _id order.
        String[] whereClauseParams = {
                commonInfoType, String.valueOf(isRealtime ? 1 : 0), String.valueOf(appId), ""
        };
        iterator = new EventBeanIterator<>(context, "common_info", whereClause, whereClauseParams,
                "_id asc", CommonBean.class);
        // errorCount is incremented in the condition and reset on success, so the loop stops after
        // three consecutive failed batches; when no batch remains, hasNext short-circuits before
        // the increment.
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            // The loop also ends as soon as PropertyHelper's isCanUpload returns true, leaving the
            // remaining rows for a later run.
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            commonBeanList = iterator.next();
            int eventCount = commonBeanList.size();
            Log.d("wmy", "uploadCommonInfoBsizeyType: " + eventCount);
            String httpRequest = JsonProvider.packCommonInfo(context, appId, commonBeanList);
            int validCount = 0;
            if (!TextUtils.isEmpty(httpRequest)) {
                String realPackageName = getRealUploadAppid(context, appId);
                // Level 10 plus the common type selects the endpoint. Rows are deleted only after
                // success, so a failed batch stays in the table for the next run.
                if (uploadData(context, httpRequest, realPackageName, 10, commonInfoType, true)) {
                    StatisticsDBHandler.clearUploadedCommonInfo(context, commonBeanList);
                    validCount = eventCount;
                    unDealEventCount += validCount;
                    errorCount = 0;
                }
                // A tally is saved for every non-empty request, with 0 when the upload failed, so
                // balance counts cover failed attempts too.
                BalanceOfCountHelper.getInstance(context).saveBalanceCount(httpRequest, validCount, 10);
            }
        }
        return unDealEventCount;
    }

    /**
     * Walks every app id that has common info for the realtime flag, and each type stored for it,
     * summing the counts from uploadCommonInfoByType. The failure limit applies per type, so one
     * failing type does not stop the next one.
     */
    public int uploadCommonInfo(Context context, boolean isRealtime) {
        LogUtil.d(TAG, "uploadCommonInfo begin isRealtime: %s", isRealtime);
        int unDealEventCount = 0;
        List<Integer> appIdList = StatisticsDBHandler.getCommonAppIdList(context, isRealtime);
        // No app ids means nothing is pending, and 0 is returned.
        if (CollectionUtils.isEmpty(appIdList)) {
            LogUtil.d(TAG, "uploadCommonInfo: empty appIdList");
            return unDealEventCount;
        }
        for (Integer appId : appIdList) {
            LogUtil.d(TAG, "uploadCommonInfo, current appId= %s", appId);
            List<String> commonTypeList = StatisticsDBHandler.getCommonTypeList(context, appId, isRealtime);
            for (String commonInfoType : commonTypeList) {
                LogUtil.d(TAG, "uploadCommonInfo, current type= %s", commonInfoType);
                unDealEventCount += uploadCommonInfoByType(context, appId, commonInfoType, isRealtime);
            }
            LogUtil.d(TAG, "uploadCommonInfo end isRealtime: %s", isRealtime);
        }
        return unDealEventCount;
    }

    /**
     * Uploads base events per app id. Unlike the other batch loops, errorCount is never reset on
     * success and counts every failure within one app id.
     */
    public int uploadBaseEvent(Context context, boolean isRealtime) {
        LogUtil.d(TAG, "uploadBaseEvent begin");
        int unDealEventCount = 0;
        List<Integer> appIdList = StatisticsDBHandler.getBaseEventAppIdList(context, isRealtime);
        if (CollectionUtils.isEmpty(appIdList)) {
            LogUtil.d(TAG, "uploadBaseEvent: empty appIdList");
            return unDealEventCount;
        }
        for (int index = 0; index < appIdList.size(); index++) {
            int appId = appIdList.get(index);
            LogUtil.d(TAG, "uploadBaseEvent, current appId= %s", appId);
            // The iterator's remove is called only after the server accepts the batch it just
            // returned.
            BaseEventBeanIterator iterator = StatisticsDBHandler.readBaseEvent(context, appId, isRealtime);
            int errorCount = 0;
            while (iterator.hasNext()) {
                List<BaseEventBean> baseEventBeanList = iterator.next();
                JsonPackInfo jsonPackInfo = JsonProvider.packBaseEvent(context, appId, baseEventBeanList);
                String request = jsonPackInfo.jsonObject.toString();
                String realPackageName = getRealUploadAppid(context, appId);
                // The count added is jsonPackInfo.validCount, the number the packer reports as
                // valid, not the size of the batch.
                if (uploadData(context, request, realPackageName, 9)) {
                    iterator.remove();
                    unDealEventCount += jsonPackInfo.validCount;
                } else {
                    errorCount++;
                }
                BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, jsonPackInfo.validCount, 9);
                // Reaching MAX_ERROR_COUNT failures, two within one app id, returns at once, so
                // any later app ids are skipped in this run.
                if (errorCount >= MAX_ERROR_COUNT) {
                    // too many failures: skip the remaining app ids as well
                    return unDealEventCount;
                }
            }
        }
        return unDealEventCount;
    }

    /**
     * Uploads app-start rows at level 1; an empty packed request is neither sent nor tallied.
     */
    public int uploadAppStart(Context context) {
        LogUtil.d(TAG, "uploadAppStart begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<AppStartBean> iterator = new EventBeanIterator<>(context, "table_app_start", null, null, "_id asc",
                AppStartBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<AppStartBean> start = iterator.next();
            int eventCount = start.size();
            String request = JsonProvider.packAppStart(context, start);
            int validCount = 0;
            // An empty request short-circuits before uploadData but still counts toward the
            // failure limit, because errorCount was already incremented in the loop condition.
            if (!TextUtils.isEmpty(request) && uploadData(context, request, 1)) {
                StatisticsDBHandler.clearUploadedInfoOfAppStart(context, start);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            if (!TextUtils.isEmpty(request)) {
                BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 1);
            }
        }
        return unDealEventCount;
    }

    /**
     * Same batch loop at level 2 but without the empty-request check: uploadData returns false for
     * an empty request, and a tally is still saved.
     */
    public int uploadUserAction(Context context) {
        LogUtil.d(TAG, "uploadUserAction begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<UserActionBean> iterator = new EventBeanIterator<>(context, "table_action", null, null, "_id asc",
                UserActionBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<UserActionBean> start = iterator.next();
            int eventCount = start.size();
            String request = JsonProvider.packUserAction(context, start);
            int validCount = 0;
            if (uploadData(context, request, 2)) {
                StatisticsDBHandler.clearUploadedInfoOfUserAction(context, start);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 2);
        }
        return unDealEventCount;
    }

    /**
     * Page visits at level 3 follow the app-start pattern of skipping both upload and tally for an
     * empty request.
     */
    public int uploadPageVisit(Context context) {
        LogUtil.d(TAG, "uploadPageVisit begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<PageVisitBean> iterator = new EventBeanIterator<>(context, "table_page_visit", null, null, "_id asc",
                PageVisitBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            LinkedList<PageVisitBean> start = iterator.next();
            int eventCount = start.size();
            String request = JsonProvider.packPageVisit(context, start);
            int validCount = 0;
            if (!TextUtils.isEmpty(request) && uploadData(context, request, 3)) {
                StatisticsDBHandler.clearUploadedInfoOfPageVisit(context, start);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            if (!TextUtils.isEmpty(request)) {
                BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 3);
            }
        }
        LogUtil.d(TAG, "uploadPageVisit, counts = %s", unDealEventCount);
        return unDealEventCount;
    }

    /**
     * Download actions at level 8 use the same loop as user actions.
     */
    public int uploadDownloadAction(Context context) {
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<DownloadActionBean> iterator = new EventBeanIterator<>(context, "table_download_action_app", null, null,
                "_id asc", DownloadActionBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<DownloadActionBean> start = iterator.next();
            int eventCount = start.size();
            String request = JsonProvider.packDownloadAction(context, start);
            int validCount = 0;
            if (uploadData(context, request, 8)) {
                StatisticsDBHandler.clearUploadedInfoOfDownloadAction(context, start);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 8);
        }
        return unDealEventCount;
    }

    /**
     * Uploads special app starts one bean per request at level 7, saving a tally of 1 or 0 for
     * each bean.
     */
    public int uploadSpecialAppStart(Context context) {
        LogUtil.d(TAG, "uploadSpecialAppStart begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<SpecialAppStartBean> iterator = new EventBeanIterator<>(context, "table_special_app_start", null, null,
                "_id asc", SpecialAppStartBean.class);
        // The counter is not incremented here. Each failed bean increments it and each success
        // resets it, but the test runs only between batches, so a batch is always finished; for
        // example, five failing beans in one batch take errorCount to 5, and then the loop exits.
        while (iterator.hasNext() && errorCount <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<SpecialAppStartBean> start = iterator.next();
            for (SpecialAppStartBean mSpecialAppStartBean : start) {
                String request = JsonProvider.packSpecialAppStart(context, mSpecialAppStartBean);
                boolean uploadSuccess = uploadData(context, request, 7);
                BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, uploadSuccess ? 1 : 0, 7);
                if (uploadSuccess) {
                    StatisticsDBHandler.clearUploadedInfoOfSpecialAppStart(context, mSpecialAppStartBean);
                    unDealEventCount++;
                    errorCount = 0;
                } else {
                    errorCount++;
                }
            }
        }
        LogUtil.d(TAG, "uploadSpecialAppStart, counts = %s", unDealEventCount);
        return unDealEventCount;
    }

    /**
     * App logs at level 4 use the same loop as user actions, including a tally for an empty
     * request.
     */
    public int uploadAppLog(Context context) {
        LogUtil.d(TAG, "uploadAppLog begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<AppLogBean> iterator = new EventBeanIterator<>(context, "table_app_log", null, null, "_id asc",
                AppLogBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<AppLogBean> appLogBeanList = iterator.next();
            int eventCount = appLogBeanList.size();
            String request = JsonProvider.packAppLog(context, appLogBeanList);
            int validCount = 0;
            if (uploadData(context, request, 4)) {
                StatisticsDBHandler.clearUploadedInfoOfAppLog(context, appLogBeanList);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 4);
        }
        return unDealEventCount;
    }

    /**
     * Exception rows at level 5 use the same consecutive-failure limit and tally as the other
     * batch loops.
     */
    public int uploadException(Context context) {
        LogUtil.d(TAG, "uploadException begin");
        int errorCount = 0;
        int unDealEventCount = 0;
        EventBeanIterator<ExceptionBean> iterator = new EventBeanIterator<>(context, "table_exception", null, null, "_id asc",
                ExceptionBean.class);
        while (iterator.hasNext() && errorCount++ <= MAX_ERROR_COUNT) {
            if (PropertyHelper.getInstance().isCanUpload()) {
                break;
            }
            List<ExceptionBean> appLogBeanList = iterator.next();
            int eventCount = appLogBeanList.size();
            String request = JsonProvider.packException(context, appLogBeanList);
            int validCount = 0;
            if (uploadData(context, request, 5)) {
                StatisticsDBHandler.clearUploadedInfoOfException(context, appLogBeanList);
                validCount = eventCount;
                unDealEventCount += validCount;
                errorCount = 0;
            }
            BalanceOfCountHelper.getInstance(context).saveBalanceCount(request, validCount, 5);
        }
        return unDealEventCount;
    }

    // support balance count upload
    public boolean uploadBalanceCount(Context context) {
        // Reads the tallies recorded up to the current time and sends them in one request at level
        // 1000, deleting exactly those rows only on success. Returns false when there is nothing
        // to send or when the upload fails.
        List<String[]> balanceCountList = StatisticsDBHandler.getBalanceCountList(context, System.currentTimeMillis());
        if (CollectionUtils.isEmpty(balanceCountList)) {
            return false;
        }
        String request = JsonProvider.getBalCountRequest(context, balanceCountList);
        LogUtil.d(TAG, "uploadBalanceCount balanceCountList count: %s", balanceCountList.size());
        boolean ret = uploadData(context, request, 1000);
        if (ret) {
            StatisticsDBHandler.delBalanceCountList(context, balanceCountList);
        }
        return ret;
    }

    /**
     * Drops a leading U+FEFF byte order mark, which JSONObject would otherwise reject as input
     * before the opening brace; null or unmarked input is returned unchanged.
     */
    public String JSONTokener(String in) {
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }

}
