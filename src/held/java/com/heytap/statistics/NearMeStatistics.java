/*
 * Static entry point of a statistics SDK that records events, channels, IDs and settings, and
 * triggers uploads. Most event methods wrap their work in a Runnable given to
 * StatExecutorHelper.recordExecute, so formatCheck and the agent call run on that executor and not
 * on the caller's thread. initStatistics should run first: it stores the application context,
 * registers lifecycle callbacks and applies the SDKConfig. Channels for other app codes live in
 * the lazily loaded sChannel, which is persisted as a JSON string in preferences. The switch and
 * Cta flags in BaseSettingConfig gate both upload methods.
 */
package com.heytap.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.agent.DownloadActionAgent;
import com.heytap.statistics.agent.OnBaseEventAgent;
import com.heytap.statistics.agent.OnEventAgent;
import com.heytap.statistics.agent.SpecialAppStartAgent;
import com.heytap.statistics.config.BaseSettingConfig;
import com.heytap.statistics.config.SDKConfig;
import com.heytap.statistics.dao.StatKeep;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.event.BaseEvent;
import com.heytap.statistics.event.CustomEvent;
import com.heytap.statistics.event.FacetEvent;
import com.heytap.statistics.event.GeneralEvent;
import com.heytap.statistics.helper.ContextGetter;
import com.heytap.statistics.helper.JsonObject;
import com.heytap.statistics.helper.StatExecutorHelper;
import com.heytap.statistics.provider.JsonProvider;
import com.heytap.statistics.provider.StdidManager;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.upload.UploadManager;
import com.heytap.statistics.upload.thread.RecordThread;
import com.heytap.statistics.util.ApkInfoUtil;
import com.heytap.statistics.util.Base64Util;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.StatTimeUtil;
import com.heytap.statistics.util.StatisticsUtil;
import com.heytap.statistics.util.SystemInfoUtil;

import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就近统计SDK
 */
@StatKeep
public class NearMeStatistics {

    /**
     * vip未开启
     */
    public static final int VIPOPEN = 0;

    /**
     * vip开启
     */
    public static final int VIPCLOSE = 1;

    /**
     * Charge-type values, passed as the isFree argument of onDownloadAction.
     */
    public static final int STATISTICS_CHARGETYPE_FREE = 0;

    public static final int STATISTICS_CHARGETYPE_NOT_FREE = 1;

    /**
     * Pay-type values, passed as the oPayType argument of onDownloadAction.
     */
    public static final int STATISTICS_OPAY_DEFAULT = 0;

    public static final int STATISTICS_OPAY_YEEPAY = 1;

    public static final int STATISTICS_OPAY_POINT = 2;

    public static final int STATISTICS_OPAY_TENPAY = 3;

    /**
     * 默认下载类型
     */
    public static final int DOWNTYPE_DEFAULT = 0;

    /**
     * 迅雷下载类型
     */
    public static final int DOWNTYPE_THUNDER = 1;

    /**
     * 开始下载
     */
    public static final int DOWNSTATUS_BEGIN = 1;

    /**
     * 继续下载
     */
    public static final int DOWNSTATUS_CONTINUE = 2;

    /**
     * 暂停下载
     */
    public static final int DOWNSTATUS_PAUSE = 3;

    /**
     * 取消下载
     */
    public static final int DOWNSTATUS_CANCEL = 4;

    /**
     * 删除下载
     */
    public static final int DOWNSTATUS_DELETE = 5;

    /**
     * 下载成功
     */
    public static final int DOWNSTATUS_SUCCESS = 6;

    /**
     * 下载失败
     */
    public static final int DOWNSTATUS_FAIL = 7;

    /**
     * Log tag for every message written by this class.
     */
    private static final String TAG = "NearMeStatistics";

    /**
     * 多应用channel，json字符串
     */
    private static final String MULTI_APP_CHANNEL = "multi_app_channel";

    /**
     * Anchored with ^ and $, so find() must match the whole ID: 1 to 64 ASCII letters, digits,
     * underscores or hyphens. "click_1" passes, while "a b" or a 65-character ID fails.
     */
    private static final Pattern EVENTID_PATTERN = Pattern.compile("^[a-zA-Z0-9\\_\\-]{1,64}$");

    /**
     * Channels of other apps, keyed by the decimal appCode string; null until ensureChannel first
     * runs, then shared by setChannel and getChannel.
     */
    private static JsonObject sChannel;

    /**
     * 页面跳转统计引用
     */
    private static ClientPageVisit sPageVisitAgent = new ClientPageVisit();

    /**
     * 初始化统计SDK
     * <p>应该在应用的主进程的Application中调用次方法，
     * 此方法支持在主线程调用。如果调用了initStatistics(context, sdkConfig)方法，就无需调用此方法。
     *
     * @param context 调用此方法的上下文，不能为空
     * @deprecated use initStatistics(Context context, SDKConfig sdkConfig)
     */
    @Deprecated
    public static void initStatistics(final Context context) {
        // Delegates with a default-built SDKConfig, so both overloads take the same initialization
        // path.
        initStatistics(context, new SDKConfig.Builder().build());
    }

    /**
     * 初始化统计SDK
     * <p>应该在应用的主进程的Application中调用次方法，此方法支持在主线程调用。</p>
     *
     * @param context   调用此方法的上下文，不能为空
     * @param sdkConfig SDK配置实体
     */
    public static void initStatistics(final Context context, final SDKConfig sdkConfig) {
        // A null context only logs and returns, so nothing below runs: no context is stored and no
        // callbacks are registered.
        if (context == null) {
            LogUtil.e(TAG, "initStatistics: the context is null!!!");
            return;
        }
        // Keeping the application context lets the stored reference outlive any Activity passed
        // in. The cast on the next line requires it to be an Application.
        Context appContext = context.getApplicationContext();
        // Stores the context so later code can reach it through ContextGetter without a context
        // argument.
        ContextGetter.setAppContext(appContext);
        ((Application) appContext).registerActivityLifecycleCallbacks(LifeCallBack.getInstance());

        // A null config skips only the config update; StdidManager is still initialized.
        if (sdkConfig != null) {
            sdkConfig.update(appContext);
        }

        StdidManager.getInstance().init();
    }

    /**
     * 记录多APP业务行为事件
     * appCode为设置进去的appCode
     *
     * @param context   调用此方法的上下文，不能为空
     * @param baseEvent Event为业务统计事件，该event为任意继承根类BaseEvent的自定义实体
     */
    public static void onBaseEvent(final Context context, final BaseEvent baseEvent) {
        // Tags the event with the current app's code, then uses the appCode overload so both share
        // one dispatch path.
        final int appCode = ApkInfoUtil.getAppCode(context);
        onBaseEvent(context, appCode, baseEvent);
    }

    /**
     * 基础事件上报:Event结束时调用
     *
     * @param context  调用此方法的上下文，不能为空
     * @param eventID  事件ID
     * @param eventTag jsonObject.toString为键值对信息
     */
    public static void onBaseEventEnd(final Context context, final String eventID, final String eventTag) {
        // Validation happens inside the task, so an invalid ID or tag is only logged on the
        // executor thread and the caller gets no error. The count is fixed at 1, so only the ID
        // and tag are checked.
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, eventTag, 1)) {
                    OnBaseEventAgent.onBaseEventEnd(context, eventID, eventTag);
                }
            }
        });
    }


    /**
     * Start counterpart of onBaseEventEnd, with the same checks on the executor thread.
     */
    public static void onBaseEventStart(final Context context, final String eventID, final String eventTag) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, eventTag, 1)) {
                    OnBaseEventAgent.onBaseEventStart(context, eventID, eventTag);
                }
            }
        });
    }

    /**
     * Records a common log under the current app's code through the appCode overload.
     */
    public static void onCommon(final Context context, final String tagID, final String eventID, final Map<String, String> map) {
        final int appCode = ApkInfoUtil.getAppCode(context);
        onCommon(context, appCode, tagID, eventID, map);
    }

    /**
     * 记录自定义事件信息。
     *
     * @param context    调用此方法的上下文，不能为空
     * @param eventID    事件ID
     * @param eventTag   检索字段key值
     * @param eventCount 事件次数
     * @param duration   事件持续时间，如果有则添加
     */
    public static void onEvent(final Context context, final String eventID, final String eventTag, final int eventCount, final long duration) {
        // formatCheck rejects counts outside 1..10000, so a count of 0 or 20000 drops the event.
        // The duration is passed on without any check.
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, eventTag, eventCount)) {
                    OnEventAgent.onEvent(context, eventID, eventTag, eventCount, duration);
                }
            }
        });
    }

    /**
     * 统计结束时调用
     *
     * @param context  调用此方法的上下文，不能为空
     * @param eventID  事件ID
     * @param eventTag 检索字段key值
     */
    public static void onEventEnd(final Context context, final String eventID, final String eventTag) {
        // The count is fixed at 1, so only the ID and the 64-character tag limit can reject the
        // call.
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, eventTag, 1)) {
                    OnEventAgent.onEventEnd(context, eventID, eventTag);
                }
            }
        });
    }

    /**
     * 统计开始时调用
     *
     * @param context  调用此方法的上下文，不能为空
     * @param eventID  事件ID
     * @param eventTag 检索字段key值
     */
    public static void onEventStart(final Context context, final String eventID, final String eventTag) {
        // Same checks as onEventEnd; the agent receives the start and end of an event through
        // separate calls.
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, eventTag, 1)) {
                    OnEventAgent.onEventStart(context, eventID, eventTag);
                }
            }
        });
    }

    /**
     * 自定义事件上报:key-value
     *
     * @param context   调用此方法的上下文，不能为空
     * @param eventID   事件id
     * @param eventMap  用户自定义的键值对
     * @param eventTime 事件持续时间，如果有则添加
     */
    public static void onKVEvent(final Context context, final String eventID, final Map<String, String> eventMap, final long eventTime) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // The tag is passed as "", which has length 0 and always passes, so only the event
                // ID is validated. The map itself is not checked.
                if (formatCheck(eventID, "", 1)) {
                    OnEventAgent.onKVEvent(context, eventID, eventMap, eventTime);
                }
            }
        });
    }

    /**
     * 记录KV事件，结束调用
     *
     * @param context   调用此方法的上下文，不能为空
     * @param eventID   事件ID
     * @param keyString Key-Value键值对信息
     */
    public static void onKVEventEnd(final Context context, final String eventID, final String keyString) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // keyString is checked as the tag, so a key string longer than 64 characters drops
                // the event.
                if (formatCheck(eventID, keyString, 1)) {
                    OnEventAgent.onKVEventEnd(context, eventID, keyString);
                }
            }
        });
    }

    /**
     * 记录KV事件，开始调用
     *
     * @param context   调用此方法的上下文，不能为空
     * @param eventID   事件ID
     * @param eventMap  用户自定义的键值对
     * @param keyString Key-Value键值对信息
     */
    public static void onKVEventStart(final Context context, final String eventID, final Map<String, String> eventMap, final String keyString) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // keyString is length-checked as the tag; eventMap is passed on unchecked.
                if (formatCheck(eventID, keyString, 1)) {
                    OnEventAgent.onKVEventStart(context, eventID, eventMap, keyString);
                }
            }
        });
    }

    /**
     * 记录一次用户行为统计信息。
     *
     * @param context
     * @param id
     * @deprecated 使用onEvent进行事件的记录
     */
    @Deprecated
    public static void onUserAction(Context context, int id) {
        // Count defaults to 1.
        onUserAction(context, id, 1);
    }

    /**
     * 记录用户行为统计信息。
     *
     * @param context 调用此方法的上下文，不能为空。
     * @param id      自定义id
     * @param count   用户行为id发生的次数
     */
    @Deprecated
    public static void onUserAction(final Context context, final int id, final int count) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // The int id becomes a decimal string before the pattern check. For example, 42
                // gives "42", and -5 gives "-5", which also passes because a hyphen is allowed.
                // The count must lie in 1..10000, and the tag is empty.
                String eventID = String.valueOf(id);
                if (formatCheck(eventID, "", count)) {
                    OnEventAgent.onEvent(context, eventID, "", count, 0);
                }
            }
        });
    }

    /**
     * 设置渠道信息
     *
     * @param context 调用此方法的上下文，不能为空。
     * @param channel 渠道id
     */
    public static void setChannel(Context context, String channel) {
        // A null context is ignored silently and nothing is stored.
        if (context == null) {
            return;
        }
        // Channel of the current app, kept by PreferenceHandler and separate from sChannel.
        PreferenceHandler.setChannel(context, channel);
    }

    /**
     * 根据appCode记录多APP业务行为事件
     *
     * @param context   调用此方法的上下文，不能为空
     * @param appCode   此次埋点的appCode：用于快应用与原应用之间的同一事件对比的标识。
     * @param baseEvent Event为业务统计事件，该event为任意继承根类BaseEvent的自定义实体
     */
    public static void onBaseEvent(final Context context, final int appCode, final BaseEvent baseEvent) {
        // Runs on the record executor, so events are dispatched in submission order with other
        // recorded events.
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "onBaseEvent");
                // Sets the app code on the caller's own event object before dispatch, so baseEvent
                // must not be null.
                baseEvent.setAppId(appCode);
                BaseEvent event = baseEvent;
                // Dispatches on runtime type in the order CustomEvent, FacetEvent, GeneralEvent,
                // and the first match wins. Any other BaseEvent subtype is logged and dropped.
                if (event instanceof CustomEvent) {
                    OnBaseEventAgent.onBaseEvent(context, (CustomEvent) event);
                } else if (event instanceof FacetEvent) {
                    OnBaseEventAgent.onBaseEvent(context, (FacetEvent) event);
                } else if (event instanceof GeneralEvent) {
                    OnBaseEventAgent.onBaseEvent(context, (GeneralEvent) event);
                } else {
                    LogUtil.d(TAG, "Invalid event type!");
                }
            }
        });
    }


    /**
     * Tag defaults to "".
     */
    public static void onBaseEventEnd(Context context, String eventID) {
        onBaseEventEnd(context, eventID, "");
    }

    /**
     * Tag defaults to "".
     */
    public static void onBaseEventStart(Context context, String eventID) {
        onBaseEventStart(context, eventID, "");
    }

    /**
     * 记录通用日志
     *
     * @param context
     * @param appCode
     * @param tagID
     * @param eventID
     * @param map
     */
    public static void onCommon(final Context context, final int appCode, final String tagID, final String eventID,
                                final Map<String, String> map) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // No formatCheck here: tagID and eventID reach the bean unvalidated.
                CommonBean commonBean = new CommonBean(tagID, eventID);
                commonBean.setAppId(appCode);
                // StrategyManager decides the bean type from the tag ID alone.
                commonBean.setType(StrategyManager.getInstance(context).getCommonType(tagID));
                // The body is the JSON built by JsonProvider from the app code, IDs and map, then
                // Base64-encoded.
                commonBean.setBody(Base64Util.base64Encode(JsonProvider.getCommonBody(context, appCode, tagID, eventID, map)));
                // The real-time flag is chosen per app code, tag and event, so one tag can mix
                // real-time and batched events.
                commonBean.setRealtime(StrategyManager.getInstance(context).isRealTimeDataInternal(appCode, tagID, eventID));
                // Queues the finished bean on RecordThread rather than writing it here.
                RecordThread.addTask(context, commonBean);
            }
        });

    }

    /**
     * Duration defaults to 0.
     */
    public static void onEvent(final Context context, final String eventID, final String eventTag, final int eventCount) {
        onEvent(context, eventID, eventTag, eventCount, 0);
    }

    /**
     * Tag defaults to "".
     */
    public static void onEventEnd(Context context, String event_id) {
        onEventEnd(context, event_id, "");
    }

    /**
     * Tag defaults to "".
     */
    public static void onEventStart(Context context, String event_id) {
        onEventStart(context, event_id, "");
    }

    /**
     * Duration defaults to 0.
     */
    public static void onKVEvent(Context context, String event_id, Map<String, String> event_map) {
        onKVEvent(context, event_id, event_map, 0);
    }

    /**
     * Key string defaults to "".
     */
    public static void onKVEventEnd(Context context, String event_id) {
        onKVEventEnd(context, event_id, "");
    }

    /**
     * Key string defaults to "".
     */
    public static void onKVEventStart(Context context, String event_id, Map<String, String> event_map) {
        onKVEventStart(context, event_id, event_map, "");
    }

    /**
     * 设置多APP的渠道信息，若appCode与当前应用的appCode一致，则直接设置当前应用的渠道信息
     *
     * @param context   调用此方法的上下文，不能为空。
     * @param appCode   该应用的appCode
     * @param channelID 渠道id
     */
    public static void setChannel(Context context, int appCode, String channelID) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }
        // 当前应用的appCode和设置的一致，直接走默认设置
        if (ApkInfoUtil.getAppCode(context) == appCode) {
            // When the app code is the current app's, the value is stored in its own channel
            // preference and not in sChannel.
            setChannel(context, channelID);
            return;
        }
        // 保存其他应用的channel：json字符串
        ensureChannel(context);
        // The key is the decimal app code; for example, 3001 becomes "3001".
        String appCodeKey = String.valueOf(appCode);
        // The whole map is written back only when the stored value differs, so repeating the same
        // channel costs no preference write.
        if (!TextUtils.equals(channelID, sChannel.getString(appCodeKey))) {
            sChannel.putString(appCodeKey, channelID);
            PreferenceHandler.setString(context, MULTI_APP_CHANNEL, sChannel.toString());
        }
    }

    /**
     * Only the ID and the tag are validated; eventMap is passed to the agent unchecked.
     */
    public static void onBaseEventStart(final Context context, final String eventID, final Map<String, String> eventMap, final String tag) {
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                if (formatCheck(eventID, tag, 1)) {
                    OnBaseEventAgent.onBaseEventStart(context, eventID, eventMap, tag);
                }
            }
        });
    }

    /**
     * Tag defaults to "" and duration to 0.
     */
    public static void onEvent(final Context context, final String eventID, final int eventCount) {
        onEvent(context, eventID, "", eventCount, 0);
    }

    /**
     * Tag defaults to "".
     */
    public static void onBaseEventStart(Context context, String eventID, Map<String, String> eventMap) {
        onBaseEventStart(context, eventID, eventMap, "");
    }

    /**
     * Count defaults to 1 and duration to 0.
     */
    public static void onEvent(final Context context, final String eventID, final String eventTag) {
        onEvent(context, eventID, eventTag, 1, 0);
    }

    /**
     * Tag defaults to "", count to 1 and duration to 0.
     */
    public static void onEvent(final Context context, final String eventID) {
        onEvent(context, eventID, "", 1, 0);
    }

    /**
     * Loads sChannel once. After that, the cached object is used and the preference is not read
     * again.
     */
    private static void ensureChannel(Context context) {
        if (sChannel == null) {
            // A missing preference yields null and skips parsing.
            String json = PreferenceHandler.getString(context, MULTI_APP_CHANNEL, null);
            if (json != null) {
                try {
                    // Stored JSON that fails to parse leaves sChannel null, which the next check
                    // turns into an empty object.
                    sChannel = JsonObject.create(new JSONObject(json));
                } catch (JSONException e) {
                    // 解析失败时使用空对象
                }
            }
            // Makes sure sChannel is non-null on return, so callers can use it without a null
            // check.
            if (sChannel == null) {
                sChannel = JsonObject.create(new JSONObject());
            }
        }
    }

    /**
     * Checks run in order and the first failure logs and returns false. For example, ("open", "",
     * 1) passes, ("open", "", 0) fails on the count, and a 65-character tag fails on its length.
     * An empty tag is allowed, but a null tag is not.
     */
    private static boolean formatCheck(String eventID, String eventTag, int eventCount) {
        if (eventID == null) {
            LogUtil.e(TAG, "EventID is null!");
            return false;
        }
        if (!EVENTID_PATTERN.matcher(eventID).find()) {
            LogUtil.e(TAG, "EventID format error!");
            return false;
        }
        if (eventTag == null || eventTag.length() > 64) {
            LogUtil.e(TAG, "EventTag format error!");
            return false;
        }
        if (eventCount > 10000 || eventCount < 1) {
            LogUtil.e(TAG, "EventCount format error!");
            return false;
        }
        return true;
    }

    /**
     * 获取该渠道对应的应用的渠道号，若与当前应用相同则获取设置的渠道，否则获取其他应用的channel字符串，若没有则获取默认字符串
     *
     * @param context 上下文
     * @param appCode 应用的appCode
     * @return 相应appCode的渠道号
     */
    public static String getChannel(Context context, int appCode) {
        // A null context yields "" instead of a channel.
        if (context == null) {
            return "";
        }
        // The current app's channel is read through ApkInfoUtil, not from sChannel.
        if (ApkInfoUtil.getAppCode(context) == appCode) {
            return ApkInfoUtil.getChannel(context);
        }
        ensureChannel(context);
        String channel = sChannel.getString(String.valueOf(appCode));
        // An app code with no stored channel falls back to "1".
        if (channel == null) {
            channel = "1";
        }
        return channel;
    }

    /**
     * 获取Oid相关信息
     *
     * @param context 上下文
     */
    public static String getOidInfo(Context context) {
        // Returns null when StrategyManager holds no OidModel; otherwise, a multi-line text
        // report.
        StrategyManager manager = StrategyManager.getInstance(context);
        OidModel oidModel = manager.getOidModel();
        if (oidModel == null) {
            return null;
        }
        // true selects the local check time and false the remote one, matching the labels below.
        String lastLocalCheckTimeStr = StatTimeUtil.getFormatTime(oidModel.getLastCheckTime(true));
        String lastRemoteCheckTimeStr = StatTimeUtil.getFormatTime(oidModel.getLastCheckTime(false));
        String regionMarkStr = SystemInfoUtil.getRegionMark(context);
        boolean isEurope = manager.isEurope();
        boolean isInEurope = manager.isEurope();
        StringBuilder builder = new StringBuilder();
        builder.append("current oid: ").append(oidModel.getOid())
            .append("\nlast local check time:").append(lastLocalCheckTimeStr)
            .append("\nlast remote check time:").append(lastRemoteCheckTimeStr)
            .append("\nregion mark selected: ").append(regionMarkStr)
            .append("\nhas eu feature: ").append(isEurope)
            .append("\nis in europe: ").append(isInEurope);
        return builder.toString();
    }

    /**
     * 获取Cta检查结果
     *
     * @return 返回Cta验证结果
     */
    public static boolean isCtaCheckPass() {
        // Reads the process-wide flag written by setCtaCheckPass.
        return BaseSettingConfig.sIsCtaCheckPass;
    }

    /**
     * 获取是否已开启统计
     *
     * @param context 上下文
     * @return 返回开启统计的开关值
     */
    public static boolean isSwitchOn(Context context) {
        // Reads the process-wide flag written by setSwitchOn.
        return BaseSettingConfig.sIsSwitchOn;
    }

    /**
     * 设置是否打印统计SDK的日志。
     *
     * @param isDebug true表示打印，false表示不打印（默认）。
     */
    public static void onDebug(boolean isDebug) {
        // Turns SDK log output on or off through LogUtil.
        LogUtil.setDebug(isDebug);
    }

    /**
     * 记录下载状态信息
     *
     * @param context
     * @param clientType      下载类型 ,[DOWNTYPE_DEFAULT,DOWNTYPE_THUNDER]
     * @param downID          下载时，分配的ID,用于区分客戶端下载
     * @param fileSize        文件大小
     * @param transferredSize 已经下载的文件大小
     * @param downStatus      下载状态 ,[DOWNSTATUS_BEGIN,DOWNSTATUS_CONTINUE,DOWNSTATUS_PAUSE,DOWNSTATUS_CANCEL,DOWNSTATUS_DELETE,DOWNSTATUS_SUCCESS,DOWNSTATUS_FAIL,]
     * @param isVIPOpen       vip是否开启[VIPOPEN,VIPCLOSE]
     * @param isFree          资源是否免费[STATISTICS_CHARGETYPE_FREE,STATISTICS_CHARGETYPE_NOT_FREE]
     * @param oPayType        计费类型[STATISTICS_OPAY_DEFAULT,STATISTICS_OPAY_YEEPAY,STATISTICS_OPAY_POINT]
     * @param downSpeed       下载速度
     * @param downURL         下载地址
     * @param savePath        保存路径
     * @param fileName        文件名
     * @param fileType        文件类型
     * @param resourceID      资源ID
     * @param learningType    学习类目
     * @param stage           学段
     */
    public static void onDownloadAction(Context context, int clientType, String downID, long fileSize, long transferredSize, int downStatus,
        int isFree, int isVIPOpen, int oPayType, long downSpeed, String downURL, String savePath, String fileName, String fileType,
        int resourceID, String learningType, int stage, int gradeType, int subjectCode) {
        // Unlike the event methods, this call goes to the agent on the caller's thread, with no
        // executor and no formatCheck.
        DownloadActionAgent.recordDownloadAction(context, clientType, downID, fileSize, transferredSize, downStatus, isFree, isVIPOpen, oPayType,
            downSpeed, downURL, savePath, fileName, fileType, resourceID, learningType, stage, gradeType, subjectCode);
    }

    /**
     * 记录错误信息
     *
     * @param context 调用此方法的上下文，不能为空。
     */
    public static void onError(Context context) {
        // 开启捕捉异常，异常会自动记录
        StatExceptionHandler.getInstance(context).startTraceError();
    }

    /**
     * 页面跳转统计间接调用接口
     *
     * @param context
     */
    static void onPause(Context context) {
        // The single shared ClientPageVisit receives both pause and resume calls, so pairs of
        // calls meet in one object.
        sPageVisitAgent.onPause(context);
    }

    /**
     * 页面跳转统计间接调用接口
     *
     * @param context
     */
    static void onResume(Context context) {
        // Counterpart of onPause on the same shared instance.
        sPageVisitAgent.onResume(context);
    }

    /**
     * 记录特定APP的启动执行
     *
     * @param context
     * @param appCode
     */
    public static void onSpecialAppStart(final Context context, final int appCode) {
        // 与其他统计接口在同一执行器中按顺序执行
        StatExecutorHelper.recordExecute(new Runnable() {
            @Override
            public void run() {
                // Goes through the same executor as the event methods, so it runs in order with
                // them.
                SpecialAppStartAgent.onSpecialAppStart(context, appCode);
            }
        });
    }

    /**
     * 将将RegID移除掉
     *
     * @param context 调用此方法的上下文，不能为空
     */
    public static void removeRegID(Context context) {
        // Logged before clearing.
        LogUtil.i(TAG, "remove regid");
        // The RegID is cleared to an empty string.
        PreferenceHandler.setRegID(context, "");
    }

    /**
     * 将SSOID移除掉
     *
     * @param context 调用此方法的上下文，不能为空
     */
    public static void removeSsoID(Context context) {
        // Logged before resetting.
        LogUtil.i(TAG, "remove ssoid");
        // The SSOID is reset to "0", the same value setSsoID stores for empty input.
        PreferenceHandler.setSsoID(context, "0");
    }

    /**
     * 设置AppCode用于多APP统计
     *
     * @param context contxt对象，不能为空
     * @param appCode 产品约定的AppCode，取int值
     */
    public static void setAppCode(Context context, int appCode) {
        // Logs the value before storing it.
        LogUtil.i(TAG, "Set appcode is: %s", appCode);
        try {
            // Any exception from the preference write is logged and not rethrown.
            PreferenceHandler.setAppCode(context, appCode);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * 设置CTA结果
     *
     * @param context    上下文环境
     * @param isCheckPas 是否通过cta
     */
    public static void setCtaCheckPass(Context context, boolean isCheckPas) {
        // Writes a process-wide flag; context is not used.
        BaseSettingConfig.sIsCtaCheckPass = isCheckPas;
    }

    /**
     * 设置OpenId
     *
     * @param context
     * @param oaId
     * @param vaId
     * @param guid
     */
    public static void setOpenId(Context context, String oaId, String vaId, String guid) {
        // Null values become "" so that packOpenId always gets three non-null parts.
        oaId = StatisticsUtil.emptyIfNull(oaId);
        vaId = StatisticsUtil.emptyIfNull(vaId);
        guid = StatisticsUtil.emptyIfNull(guid);

        String openId = StatisticsUtil.packOpenId(oaId, vaId, guid);

        // Writes only when the packed value changed, which avoids needless preference writes.
        if (!TextUtils.equals(openId, PreferenceHandler.getOpenId(context))) {
            PreferenceHandler.setOpenId(context, openId);
        }
    }

    /**
     * 设置推送的RegID
     *
     * @param context 调用此方法的上下文，不能为空
     * @param regID   需要设置的RegID
     */
    public static void setRegID(Context context, String regID) {
        // Logs the incoming RegID.
        LogUtil.i(TAG, "setRegid regid is %s", regID);
        // Only a changed RegID sets the change flag and stores the new value; an unchanged one
        // leaves the flag as it was.
        if (!TextUtils.equals(regID, PreferenceHandler.getRegID(context))) {
            PreferenceHandler.setIsRegIDChange(context, true);
            PreferenceHandler.setRegID(context, regID);
        }
    }

    /**
     * 设置ssoid
     *
     * @param context
     * @param ssoid
     */
    public static void setSsoID(Context context, String ssoid) {
        // Logs the incoming SSOID.
        LogUtil.i(TAG, "setSsoid ssoid is %s", ssoid);
        // Empty input, null, or the literal text "null" are all stored as "0".
        if (TextUtils.isEmpty(ssoid) || "null".equals(ssoid)) {
            ssoid = "0";
        }
        try {
            // Any exception from the preference write is logged and not rethrown.
            PreferenceHandler.setSsoID(context, ssoid);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * 设置是否开启配置
     *
     * @param context  调用此方法的上下文，不能为空。
     * @param isSwitch 表示是否开启统计。
     */
    public static void setSwitchOn(Context context, boolean isSwitch) {
        // Writes a process-wide flag; context is not used.
        BaseSettingConfig.sIsSwitchOn = isSwitch;
    }

    /**
     * 设置是否开启时间校验
     *
     * @param context     调用此方法的上下文，不能为空。
     * @param isTimeSwith 表示是否开启时间校验开关。
     */
    public static void setTimeSwitchOn(Context context, boolean isTimeSwith) {
        // The requested value is ANDed with the stored preference: true only takes effect if the
        // preference is also on, and false always disables.
        BaseSettingConfig.sIsTimeSwitchOn = isTimeSwith && PreferenceHandler.isTimeSwitchOn(context);
    }

    /**
     * 设置用于电视的机器uuid，只适用于电视
     *
     * @param uuidForTV
     */
    public static void setUUIDForTV(String uuidForTV) {
        // Stored for the whole process; no context is needed.
        BaseSettingConfig.sUUIDForTV = uuidForTV;
    }

    /**
     * 立即开启统计功能，当然这需要符合开启条件
     *
     * @param context 上下文
     */
    public static void startUpload(Context context) {
        // Logs both gating flags before they are tested.
        LogUtil.d(TAG, "isSwitchOn = %s; isCtaCheckPass = %s", BaseSettingConfig.sIsSwitchOn, BaseSettingConfig.sIsCtaCheckPass);
        if (BaseSettingConfig.sIsSwitchOn
            && BaseSettingConfig.sIsCtaCheckPass) { // 开启埋点统计开关为true，且cta结果通过
            // Runs only when both the switch and the Cta flags are true; otherwise the call does
            // nothing. Record counts are reset after the upload is started.
            UploadManager.uploadAllRecordNow(context);
            UploadManager.resetRecordStatCounts();
        }
    }

    /**
     * 记录实时统计信息。
     *
     * @param context 调用此方法的上下文，不能为空。
     */
    public static void startUploadCommonNow(Context context) {
        if (BaseSettingConfig.sIsSwitchOn
            && BaseSettingConfig.sIsCtaCheckPass) { // 开启埋点统计开关为true，且cta结果通过
            // Same gating as startUpload, but only real-time records are uploaded.
            UploadManager.uploadRealTimeRecordNow(context);
        }
    }


}
