/*
 * Persists the credits module's local state in the shared common preferences: sign-in results per
 * member, region and day, a legacy sign-page snapshot, a per-day set of signed-in user ids,
 * flip-dialog display history, and config URL caches and timestamps scoped by credit environment.
 * Every method ignores its Context argument and uses McBaseApp.getContext() instead. Date-scoped
 * keys end in the yyyyMMdd string from getFormatDate. The first write for a new day or key prunes
 * entries left from earlier days, so stale days are removed lazily rather than on a schedule.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.storage.McSPreferenceCommonHelper;
import com.platform.usercenter.mctools.time.McTimeInfoHelper;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditSpHelper {
    private static final String TAG = "CreditSpHelper";

    /**
     * Single legacy slot that is not scoped by member or date; setSignInfoResult overwrites it on
     * every save.
     */
    public static final String KEY_MEMORY_SIGN_INGO_GUIDE = "key_memory_sign_ingo_guide";

    /**
     * Full key is this prefix plus member id, business region and yyyyMMdd, with no separators.
     */
    public static final String KEY_MEMORY_SIGN_INGO_PREFIX_V2 = "key_memory_sign_ingo_prefix_v2";

    /**
     * Full key appends dialogKey, "_", times, "_" and the device region; the value is JSON with
     * startTime, endTime and a "times" array of show timestamps.
     */
    public static final String KEY_FLIP_DIALOG_PREFIX = "key_flip_dialog_prefix_";

    /**
     * Full key appends a yyyyMMdd date; the value is the string set of user ids that signed in on
     * that day.
     */
    public static final String KEY_CUR_CREDIT_STATUS_PREFIX = "key_credit_status_prefix_";

    /**
     * This key and the next two get CreditConstant.getCreditEnv() appended, so each credit
     * environment keeps its own timestamp or URL cache.
     */
    private static final String KEY_LAST_GET_CONFIG_URL_TIME = "key_last_config_url_time_";

    private static final String KEY_LAST_GET_CONFIG_URL = "key_last_config_url_";

    private static final String KEY_LAST_RECOVERY_TIME = "key_last_sign_recovery_time_";

    private static final String KEY_LAST_REGION = "key_last_selected_region";

    /**
     * Stored once for the whole app, not per environment; getCurrentRegion returns "" until it is
     * set.
     */
    public static void setCurrentRegion(Context context, String region) {
        McSPreferenceCommonHelper.setString(McBaseApp.getContext(), KEY_LAST_REGION, region);
    }

    public static String getCurrentRegion(Context context) {
        return McSPreferenceCommonHelper.getString(McBaseApp.getContext(), KEY_LAST_REGION, "");
    }

    /**
     * Saves the current wall-clock millis; the getter returns 0 when nothing was saved yet.
     */
    public static void setLastCloseRecoveryTime(Context context) {
        McSPreferenceCommonHelper.setLong(McBaseApp.getContext(), KEY_LAST_RECOVERY_TIME + CreditConstant.getCreditEnv(), System.currentTimeMillis());
    }


    public static long getLastCloseRecoveryTime(Context context) {
        return McSPreferenceCommonHelper.getLong(McBaseApp.getContext(), KEY_LAST_RECOVERY_TIME + CreditConstant.getCreditEnv(), 0);
    }


    //  保存老版本 积分签到页数据
    private static void saveSignGuide(Context context, String data) {
        McSPreferenceCommonHelper.setString(McBaseApp.getContext(), KEY_MEMORY_SIGN_INGO_GUIDE, data);
    }

    //  获取老版本 积分签到页数据
    public static GetDailySignInfoData getOldSignGuide(Context context) {
        // Returns null when nothing is stored; otherwise Gson parses the whole legacy snapshot.
        String result = McSPreferenceCommonHelper.getString(McBaseApp.getContext(), KEY_MEMORY_SIGN_INGO_GUIDE, "");
        if (!TextUtils.isEmpty(result)) {
            return new Gson().fromJson(result, GetDailySignInfoData.class);
        } else {
            return null;
        }
    }

    public static void setLastConfigUrlTime(Context context) {
        McSPreferenceCommonHelper.setLong(McBaseApp.getContext(), KEY_LAST_GET_CONFIG_URL_TIME + CreditConstant.getCreditEnv(), System.currentTimeMillis());
    }

    public static long getLastConfigUrlTime(Context context) {
        return McSPreferenceCommonHelper.getLong(McBaseApp.getContext(), KEY_LAST_GET_CONFIG_URL_TIME + CreditConstant.getCreditEnv(), 0);
    }

    public static void setLastConfigUrls(Context context, String urls) {
        McSPreferenceCommonHelper.setString(McBaseApp.getContext(), KEY_LAST_GET_CONFIG_URL + CreditConstant.getCreditEnv(), urls);
    }

    public static String getLastConfigUrls(Context context) {
        return McSPreferenceCommonHelper.getString(McBaseApp.getContext(), KEY_LAST_GET_CONFIG_URL + CreditConstant.getCreditEnv(), "");
    }

    /**
     * Reads the cached URL JSON as a String-to-String map and returns the entry for key. It
     * returns "" when there is no cache, the JSON parses to null or parsing throws, and null when
     * the map lacks key.
     */
    public static String getConfigCacheUrl(Context context, String key) {
        String cacheStr = getLastConfigUrls(McBaseApp.getContext());
        if (TextUtils.isEmpty(cacheStr)) {
            return "";
        }

        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Map<String, String> map = null;
        try {
            map = new Gson().fromJson(cacheStr, type);
            if (map == null) {
                return "";
            }
            return map.get(key);
        } catch (Exception e) {
            McLogUtil.e("UcCreditSdk", e.getMessage());
        }
        return "";
    }

    /**
     * 清除非当前日期的签到状态
     *
     * @param formatDate 当前日期签到状态的 key
     */
    public static final void clearOldDateUserSignedStatusSet(Context context, String formatDate) {
        // formatDate is the full key (prefix plus date), not a bare date. Every other status-set
        // key is removed, case-insensitively compared, in one asynchronous apply.
        SharedPreferences sp = McSPreferenceCommonHelper.getSharedPreference(McBaseApp.getContext());
        SharedPreferences.Editor editor = sp.edit();
        Map map = sp.getAll();
        if (map != null) {
            Set keys = map.keySet();
            for (Object object : keys) {
                if (object instanceof String) {
                    String key = (String) object;
                    if (!TextUtils.isEmpty(key)) {
                        if (key.startsWith(KEY_CUR_CREDIT_STATUS_PREFIX) && !formatDate.equalsIgnoreCase(key)) {
                            editor.remove(key);
                        }
                    }
                }
            }
            editor.apply();
        }
    }

    /**
     * 清除已过期的弹窗记录
     */
    public static void clearFlipDialog(Context context, long curTime) {
        // Removes flip-dialog records whose stored endTime is before curTime.
        SharedPreferences sp = McSPreferenceCommonHelper.getSharedPreference(McBaseApp.getContext());
        SharedPreferences.Editor editor = sp.edit();
        Map map = sp.getAll();
        if (map != null) {
            Set keys = map.keySet();
            for (Object object : keys) {
                if (object instanceof String) {
                    String key = (String) object;
                    if (!TextUtils.isEmpty(key)
                            && key.startsWith(KEY_FLIP_DIALOG_PREFIX)
                            && curTime > getNoNullJsonObject((String) map.get(key)).optLong("endTime")) {
                        editor.remove(key);
                    }
                }
            }
            editor.apply();
        }
    }

    /**
     * Returns the parsed object, or a fresh empty JSONObject when the input is empty or not valid
     * JSON, so callers never handle null.
     */
    private static JSONObject getNoNullJsonObject(String objInfo) {
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(objInfo)) {
                jsonObject = new JSONObject(objInfo);
            }
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }
        if (jsonObject == null) {
            return new JSONObject();
        }
        return jsonObject;
    }

    public static boolean isFlipDialogAndSaveTimes(Context context, String dialogKey, String times,
                                                   int limited, int restriction, long curTime, long startTime, long endTime,
                                                   String stIsUseData) {
        // The counter is kept per dialog, times value and current device region, so a region
        // change starts a fresh history.
        String key = KEY_FLIP_DIALOG_PREFIX + dialogKey + "_" + times + "_" + McDeviceInfoUtil.getCurRegion();
        String objInfo = McSPreferenceCommonHelper.getString(McBaseApp.getContext(), key, "");
        try {
            JSONObject jsonObject = getNoNullJsonObject(objInfo);
            // The window is overwritten on every call, but it reaches storage only on the path
            // that returns true.
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);

            JSONArray jsonArray = jsonObject.optJSONArray("times");
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }

            // FIRST_FLIP, compared ignoring case, allows a show only while no timestamp has been
            // recorded.
            if ("FIRST_FLIP".equalsIgnoreCase(stIsUseData)) {
                // 只允许一次
                if (jsonArray.length() != 0) {
                    return false;
                }
            } else {
                // 计算次数是否满足
                long allowTime = System.currentTimeMillis() - limited * 24 * 60 * 60 * 1000L;
                // 时间要求
                int curTimes = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.optLong(i) >= allowTime) {
                        curTimes++;
                    }
                }
                if (curTimes >= restriction) {
                    return false;
                }
            }
            // Records curTime, not the clock time used for the window, then saves the record and
            // grants the show.
            jsonArray.put(curTime);
            jsonObject.put("times", jsonArray);
            McSPreferenceCommonHelper.setString(McBaseApp.getContext(), key, jsonObject.toString());
            return true;
        } catch (JSONException e) {
            McLogUtil.e(TAG, e);
        }

        // Reached only when a JSON put fails; the show is denied and nothing is saved.
        return false;
    }


    /**
     * Builds yyyyMMdd in the default time zone. Calendar months are zero-based, so month index 2
     * with day 5 gives "03" and "05" after the year.
     */
    public static String getFormatDate(long curTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curTime);
        return calendar.get(Calendar.YEAR)
                + formatMonth(calendar.get(Calendar.MONTH))
                + formatDate(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static String formatMonth(int month) {
        month = month + 1;
        if (month > 0 && month < 10) {
            return "0" + month;
        } else {
            return "" + month;
        }
    }

    private static String formatDate(int date) {
        if (date > 0 && date < 10) {
            return "0" + date;
        } else {
            return "" + date;
        }
    }

    /**
     * 设置积分签到结果
     *
     * @param dateTime (UTC时间)
     */
    public static void setSignInfoResult(Context context, String data, String memberId, long dateTime) {
        // Same key layout that getSignInfoResult rebuilds, but the date comes from dateTime
        // instead of today.
        String key = KEY_MEMORY_SIGN_INGO_PREFIX_V2 + memberId + ServiceManager.getInstance().getBuzRegion() + getFormatDate(dateTime);
        //  supersede the old data saved.
        saveSignGuide(McBaseApp.getContext(), data);
        // Clear other old credit sign result data if it needs
        if (TextUtils.isEmpty(McSPreferenceCommonHelper.getString(McBaseApp.getContext(), key, ""))) {
            clearOldSignInfo(McBaseApp.getContext(), memberId, dateTime);
        }
        McSPreferenceCommonHelper.setString(McBaseApp.getContext(), key, data);
    }

    /**
     * 获取积分签到结果
     */
    public static GetDailySignInfoData getSignInfoResult(Context context, String memberId) {
        // Hits only when McTimeInfoHelper.getFormatDate() yields the same string that
        // getFormatDate(dateTime) produced when the data was saved; returns null otherwise.
        String key = KEY_MEMORY_SIGN_INGO_PREFIX_V2 + memberId + ServiceManager.getInstance().getBuzRegion() + McTimeInfoHelper.getFormatDate();
        String result = McSPreferenceCommonHelper.getString(McBaseApp.getContext(), key, "");
        if (!TextUtils.isEmpty(result)) {
            return new Gson().fromJson(result, GetDailySignInfoData.class);
        } else {
            return null;
        }
    }

    /**
     * 清除上次缓存的签到结果
     */
    public static final void clearOldSignInfo(Context context, String memberId, long curTime) {
        String key = KEY_MEMORY_SIGN_INGO_PREFIX_V2 + memberId;
        // The kept key uses the host region from UcCreditDispatcherManager, while
        // setSignInfoResult builds its key from the ServiceManager business region.
        String newKey = KEY_MEMORY_SIGN_INGO_PREFIX_V2 + memberId + UcCreditDispatcherManager.getInstance().getHostRegion() + getFormatDate(curTime);
        SharedPreferences sp = McSPreferenceCommonHelper.getSharedPreference(McBaseApp.getContext());
        SharedPreferences.Editor editor = sp.edit();
        Map map = sp.getAll();
        if (map != null) {
            Set keys = map.keySet();
            for (Object object : keys) {
                if (object instanceof String) {
                    String key1 = (String) object;
                    if (!TextUtils.isEmpty(key1)) {
                        // Every key starting with the member prefix is removed except the one
                        // equal to newKey ignoring case.
                        if (key1.startsWith(key) && !newKey.equalsIgnoreCase(key1)) {
                            editor.remove(key1);
                        }
                    }
                }
            }
            editor.apply();
        }
    }

    /**
     * 是否进行过签到
     */
    public static final boolean hasUserSignedToday(Context context, String uid) {
        String formatDate = McTimeInfoHelper.getFormatDate();
        // Checks the set stored under today's date; it is false when no set exists yet.
        HashSet<String> uids = McSPreferenceCommonHelper.getStringSet(McBaseApp.getContext(), KEY_CUR_CREDIT_STATUS_PREFIX + formatDate, null);
        if (uids != null && (uids.contains(uid))) {
            return true;
        }
        return false;
    }

    /**
     * 设置当日积分签到状态
     */
    public static final void setCurDateUserSignedStatus(Context context, Long timeStampLong, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        String formatDate = getFormatDate(timeStampLong);
        McLogUtil.i("UcCreditSdk", "format date : " + KEY_CUR_CREDIT_STATUS_PREFIX + formatDate);
        // The stored set is copied into a new HashSet, because Android requires that a set
        // returned by SharedPreferences is not modified in place.
        HashSet<String> uids = McSPreferenceCommonHelper.getStringSet(McBaseApp.getContext(), KEY_CUR_CREDIT_STATUS_PREFIX + formatDate, null);
        HashSet<String> newUids = new HashSet<>();
        // No set for this date means it is the first sign-in recorded that day, so sets left from
        // other dates are cleared.
        if (uids == null) {
            clearOldDateUserSignedStatusSet(McBaseApp.getContext(), KEY_CUR_CREDIT_STATUS_PREFIX + formatDate);
        } else {
            newUids.addAll(uids);
        }
        // This membership check uses today's date, not timeStampLong's. A uid already present is
        // never written again.
        if (!CreditSpHelper.hasUserSignedToday(McBaseApp.getContext(), uid)) {
            newUids.add(uid);
            McSPreferenceCommonHelper.setStringSet(McBaseApp.getContext(), KEY_CUR_CREDIT_STATUS_PREFIX + formatDate, newUids);
        }
    }
}
