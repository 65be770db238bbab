/*
 * Keeps per-channel counts of upload attempts in time buckets stored through StatisticsDBHandler.
 * Each save takes a post time, read from the "head.postTime" field of the uploaded JSON or passed
 * directly. It maps that time to a bucket of mBanlanceSpace milliseconds aligned to getZeroTime.
 * Then, under LOCK_BALANCE, it reads, increments and writes back the row for that bucket and for
 * the channel derived from the upload id. The bucket width is kept in preferences under
 * "banlance_space" and changes only through the once-a-day gate in isNeedUpdateBS.
 */
package com.heytap.statistics.helper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.heytap.statistics.data.BalanceCountBean;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.util.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceOfCountHelper {
    private static final String TAG = "BalanceOfCountHelper";
    private static final Object LOCK_BALANCE = new Object();
    @SuppressLint({"StaticFieldLeak"})
    private static volatile BalanceOfCountHelper sInstance;
    private Context mApplicationContext;
    /**
     * Default width of 3600000 ms (one hour); init replaces it with the stored preference.
     */
    private long mBanlanceSpace = 3600000;

    private long getBanSpace() {
        return this.mBanlanceSpace;
    }

    /**
     * Double-checked lazy creation on a volatile field. The context passed to later calls is
     * ignored.
     */
    public static BalanceOfCountHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BalanceOfCountHelper.class) {
                if (sInstance == null) {
                    sInstance = new BalanceOfCountHelper(context);
                }
            }
        }
        return sInstance;
    }

    private BalanceOfCountHelper(Context context) {
        init(context);
    }

    private void init(Context context) {
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        this.mApplicationContext = context;
        this.mBanlanceSpace = PreferenceHandler.getLong(this.mApplicationContext, "banlance_space", 3600000L);
    }

    public void saveBalanceCount(String contents, int itemCount, int uploadId) {
        if (contents != null) {
            saveBalanceCount(getPostTimeFromContent(contents), itemCount, uploadId);
        }
    }

    public void saveBalanceCount(long postTime, int itemCount, int uploadId) {
        if (this.mApplicationContext != null) {
            LogUtil.d(TAG, "saveBalanceCount start");
            if (this.mApplicationContext != null) {
                long[] timeScale = getPostTimeRange(postTime);
                // The lock makes the read, increment and insert-or-update one step inside this
                // process. Without it, two saves for a new bucket could both insert a row.
                synchronized (LOCK_BALANCE) {
                    BalanceCountBean balanceCount = StatisticsDBHandler.getBalanceCount(this.mApplicationContext, timeScale[0], timeScale[1], getChannelByUploadId(uploadId));
                    boolean isExistRow = balanceCount != null;
                    BalanceCountBean balanceCount2 = balanceCount != null ? balanceCount : new BalanceCountBean(timeScale[0], timeScale[1], getChannelByUploadId(uploadId));
                    // postCount grows by itemCount. A positive itemCount adds one success, and
                    // zero or a negative one adds one failure.
                    balanceCount2.setPostCount(balanceCount2.getPostCount() + itemCount);
                    balanceCount2.setSuccessCount(balanceCount2.getSuccessCount() + (itemCount > 0 ? 1 : 0));
                    balanceCount2.setFailCount(balanceCount2.getFailCount() + (itemCount > 0 ? 0 : 1));
                    if (isExistRow) {
                        StatisticsDBHandler.updateBalanceCount(this.mApplicationContext, balanceCount2);
                    } else {
                        StatisticsDBHandler.addBalanceCount(this.mApplicationContext, balanceCount2);
                    }
                }
            }
        }
    }

    public void saveBalanceCount(String contents, LinkedList jsonLogs, int uploadId, boolean isSuccess) {
        if (contents != null) {
            int realCount = 0;
            // A failed upload records 0 items, so the row gains one failure and no posted items.
            if (isSuccess && jsonLogs != null) {
                realCount = jsonLogs.size();
            }
            saveBalanceCount(getPostTimeFromContent(contents), realCount, uploadId);
        }
    }

    private long getPostTimeFromContent(String contents) {
        long postTime = 0;
        try {
            // Missing or malformed content yields postTime 0, which still lands in some bucket
            // measured from getZeroTime.
            return new JSONObject(contents).getJSONObject("head").getLong("postTime");
        } catch (JSONException e) {
            LogUtil.e(TAG, "saveBalanceCount() JSONException error: %s", Log.getStackTraceString(e));
            return postTime;
        }
    }

    private long[] getPostTimeRange(long postTime) {
        long[] timeScale = new long[2];
        long dayTime = getZeroTime();
        long banSpace = getBanSpace();
        // Floor division, because Java's / rounds toward zero. With midnight M and a 3600000 ms
        // width, M+5400000 maps to [M+3600000, M+7200000). M-1800000 gives quotient 0 and
        // remainder -1800000, so one is subtracted and the bucket is [M-3600000, M).
        timeScale[0] = dayTime + ((((postTime - dayTime) / banSpace) - (((postTime - dayTime) % banSpace) < 0 ? 1 : 0)) * banSpace);
        timeScale[1] = timeScale[0] + banSpace;
        return timeScale;
    }

    private long getZeroTime() {
        long day = 86400000;
        // Floors the current time to the UTC day, then subtracts the zone's raw offset, with
        // daylight saving ignored. At UTC+8 this is 16:00 UTC of the previous UTC day.
        return ((System.currentTimeMillis() / day) * day) - ((long) TimeZone.getDefault().getRawOffset());
    }

    public boolean isNeedUploadBalanceData(Context context) {
        // True when the DB returns at least one balance row for the current time.
        List<BalanceCountBean> dbDataList = StatisticsDBHandler.getBalanceCountList(context, System.currentTimeMillis());
        if (dbDataList == null || dbDataList.size() <= 0) {
            return false;
        }
        return true;
    }

    public void setBanSpaceIfNeed(long banSpace) {
        boolean isNeedUpdateBS = isNeedUpdateBS(banSpace);
        LogUtil.d(TAG, "setBanSpaceIfNeed: isNeedUpdateBS=%s", Boolean.valueOf(isNeedUpdateBS));
        if (isNeedUpdateBS) {
            this.mBanlanceSpace = banSpace;
            PreferenceHandler.setLong(this.mApplicationContext, "banlance_space", banSpace);
        }
    }

    private boolean isNeedUpdateBS(long banSpace) {
        // A non-positive width or the current width is never accepted.
        if (banSpace <= 0 || banSpace == this.mBanlanceSpace) {
            return false;
        }
        // With the default 0 stored, the first differing width is accepted at once, and the time
        // is reset to -1. The next differing width then only stores the current time and is
        // refused. It is accepted once getZeroTime reaches that stored time.
        long lastCheckTime = PreferenceHandler.getLong(this.mApplicationContext, "last_check_ban_time", 0L);
        if (lastCheckTime < 0) {
            PreferenceHandler.setLong(this.mApplicationContext, "last_check_ban_time", System.currentTimeMillis());
            return false;
        } else if (getZeroTime() - lastCheckTime < 0) {
            return false;
        } else {
            LogUtil.d(TAG, "isNeedUpdateBS: after a day");
            PreferenceHandler.setLong(this.mApplicationContext, "last_check_ban_time", -1L);
            return true;
        }
    }

    private String getChannelByUploadId(int uploadId) {
        // Ids 1 and 7 share a channel; any id not listed falls into "other".
        if (uploadId == 1 || uploadId == 7) {
            return "client_start";
        }
        if (uploadId == 4) {
            return "kv_event";
        }
        if (uploadId == 9) {
            return "sdk_log";
        }
        if (uploadId == 10) {
            return "os_uni_channel";
        }
        return "other";
    }
}
