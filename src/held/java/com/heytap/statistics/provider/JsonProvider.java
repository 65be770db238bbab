package com.heytap.statistics.provider;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.config.BaseSettingConfig;
import com.heytap.statistics.data.AppLogBean;
import com.heytap.statistics.data.AppStartBean;
import com.heytap.statistics.data.BalanceCountBean;
import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.data.DownloadActionBean;
import com.heytap.statistics.data.ExceptionBean;
import com.heytap.statistics.data.PageVisitBean;
import com.heytap.statistics.data.SpecialAppStartBean;
import com.heytap.statistics.data.StatisticBean;
import com.heytap.statistics.data.UserActionBean;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.util.AccountUtil;
import com.heytap.statistics.util.ApkInfoUtil;
import com.heytap.statistics.util.CollectionUtils;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.NetInfoUtil;
import com.heytap.statistics.util.StatTimeUtil;
import com.heytap.statistics.util.StatisticsUtil;
import com.heytap.statistics.util.SystemInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonProvider implements PackJsonKey {
    private static final String TAG = "JsonProvider";

    //==============================================================  createJson code start (创建 json，自动加上 head 或 body 的头)
    public static JSONObject getEventObject(Context context, String eventId, String eventTag, int count, String eventTime, long duration) {
        return getEventObject(context, ApkInfoUtil.getAppCode(context), eventId, eventTag, count, eventTime, duration);
    }

    public static JSONObject getEventObject(Context context, int appId, String eventId, String eventTag, int count, String eventTime, long duration) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("eventID", eventId);
            eventObject.put("eventCount", count);
            eventObject.put("eventTime", eventTime);
            addLongEventTime(eventObject);
            eventObject.put("appId", appId);
            eventObject.put("appVersion", ApkInfoUtil.getVersionName(context));
            eventObject.put("access", NetInfoUtil.getNetworkType(context));
            eventObject.put("statSId", StatIdManager.getInstance().getInnerSessionId());
            if (!TextUtils.isEmpty(eventTag)) {
                eventObject.put("eventTag", eventTag);
            }
            if (duration != 0L) {
                eventObject.put("duration", duration);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return eventObject;
    }

    private static void addLongEventTime(JSONObject object) {
        try {
            if (BaseSettingConfig.sIsTimeSwitchOn) {
                object.put("event_time_long", StatTimeUtil.getCurrentTime());
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "addLongEventTime Exception: %s", e);
        }
    }

    private static void addLongEventTime(JSONObject object, long eventTimeLong) {
        try {
            if (BaseSettingConfig.sIsTimeSwitchOn && eventTimeLong > 0) {
                object.put("event_time_long", eventTimeLong);
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "addLongEventTime Exception: %s", e);
        }
    }

    public static JSONObject getKVEventObject(Context context, String eventId, Map<String, String> eventMap, String eventTime, long duration) {
        JSONObject object = new JSONObject();
        try {
            object.put("eventID", eventId);
            object.put("eventTime", eventTime);
            addLongEventTime(object);
            object.put("appId", ApkInfoUtil.getAppCode(context));
            object.put("appVersion", ApkInfoUtil.getVersionName(context));
            object.put("access", NetInfoUtil.getNetworkType(context));
            object.put("statSId", StatIdManager.getInstance().getInnerSessionId());
            if (duration != 0L) {
                //如果duration为0，不用put，减少大小。
                object.put("duration", duration);
            }
            if (!CollectionUtils.isEmpty(eventMap)) {
                for (String key : eventMap.keySet()) {
                    object.put(key, eventMap.get(key));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return object;
    }

    public static String getCommonBody(Context context, int appId, String type, String eventId, Map<String, String> eventMap) {
        String result = "";
        try {
            JSONObject logValue;
            if (eventMap == null) {
                eventMap = new HashMap<>();
            }
            logValue = new JSONObject();
            logValue.put("appPackage", context.getPackageName());
            logValue.put("appName", ApkInfoUtil.getAppName(context));
            logValue.put("appVersion", ApkInfoUtil.getVersionName(context));
            logValue.put("ssoid", AccountUtil.getSsoId(context));
            logValue.put("appId", appId);
            logValue.put("logTag", type);
            logValue.put("eventID", eventId);
            logValue.put("eventTime", StatTimeUtil.getFormatTimeMills());
            addLongEventTime(logValue);
            synchronized (eventMap) {
                if (eventMap.containsKey("statSId")) {
                    LogUtil.e(TAG, "统一通道不允许添加key为\"statSId\"的字段，因为statSId属于内部字段，eventMap = %s", eventMap.toString());
                }
                eventMap.put("statSId", StatIdManager.getInstance().getInnerSessionId());
                StringBuilder logMapsBuilder = new StringBuilder();
                for (String strKey : eventMap.keySet()) {
                    logMapsBuilder.append(strKey).append("\u0002").append(eventMap.get(strKey)).append("\u0001");
                }
                logMapsBuilder.deleteCharAt(logMapsBuilder.length() - 1);
                logValue.put("logMap", logMapsBuilder.toString());
            }
            result = logValue.toString();
            LogUtil.d(TAG, "getCommonBody result: %s", result);
        } catch (Exception e) {
            LogUtil.e(TAG, "getCommonBody Exception: %s", e);
        }
        return result;
    }


    private static JSONObject getOtherChannelHead(Context context) {
        return getOtherChannelHead(context, ApkInfoUtil.getAppCode(context));
    }

    private static JSONObject getOtherChannelHead(Context context, int appId) {
        JSONObject head;
        try {
            head = getCommonHead(context, appId);
            head.put("carrier", SystemInfoUtil.getCarrierName(context));
            head.put("appId", appId);
            head.put("appVersion", ApkInfoUtil.getVersionName(context));
            head.put("ssoid", AccountUtil.getSsoId(context));
            head.put("clientTime", String.valueOf(StatTimeUtil.getCurrentTime()));
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
            head = new JSONObject();
        }
        return head;
    }

    private static JSONObject getCommonChannelHead(Context context, int appId) {
        JSONObject head = null;
        try {
            head = getCommonHead(context, appId != Integer.MAX_VALUE ? appId : ApkInfoUtil.getAppCode(context));
            head.put("carrier", SystemInfoUtil.getOperatorId(context));
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
        }
        if (null == head) {
            return new JSONObject();
        }
        return head;
    }

    private static JSONObject getCommonHead(Context context, int appId) throws JSONException {
        JSONObject head = new JSONObject();
        head.put("model", SystemInfoUtil.getModel());
        head.put("postTime", String.valueOf(StatTimeUtil.getCurrentTime()));
        head.put("osVersion", SystemInfoUtil.getOsVersion());
        head.put("androidVersion", SystemInfoUtil.getAndroidVersion());
        head.put("channel", NearMeStatistics.getChannel(context, appId));//是否需要考虑多进程
        head.put("region", SystemInfoUtil.getRegionMark(context));//是否需要考虑多进程
        head.put("romVersion", SystemInfoUtil.getRomVersion());
        head.put("access", NetInfoUtil.getNetworkType(context));
        head.put("sdkVersion", 54045);
        head.put("appPackage", context.getPackageName());
        head.put("brand", SystemInfoUtil.getPhoneBrand(context));
        head.put("localId", SystemInfoUtil.getLocalId(context));
        if (StrategyManager.getInstance(context).isEurope()) {
            OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
            if (!StatisticsUtil.isAboveAndroidQ() && oidModel != null) {
                String uuid = BaseSettingConfig.sUUIDForTV;
                head.put("clientID",  uuid == null ? oidModel.getOid() :uuid);
            }
        } else {
            if (!BaseSettingConfig.sIsCloseImeI) {
                String uuid = BaseSettingConfig.sUUIDForTV;
                head.put("imei", uuid == null ? SystemInfoUtil.getImei(context) : uuid);
            }
        }
        if (StatisticsUtil.isAboveAndroidQ()) {
            head.put("multi_user_id", SystemInfoUtil.getSerialNum(context));
        }
        //guid、duid、ouid
        String[] mGuidArray = StatisticsUtil.disPackOpenId(PreferenceHandler.getOpenId(context));
        boolean isSorted = (mGuidArray != null && mGuidArray.length == 3);
        String mGuid, mDuid, mOuid;
        if (BaseSettingConfig.sFirstUseOutOpenId && isSorted) {
            mGuid = mGuidArray[0];
            mDuid = mGuidArray[1];
            mOuid = mGuidArray[2];
        } else {
            mGuid = StdidManager.getInstance().getGUID();
            mDuid = StdidManager.getInstance().getDUID();
            mOuid = StdidManager.getInstance().getOUID();
        }
        head.put("guid", StatisticsUtil.emptyIfNull(mGuid));
        head.put("duid", StatisticsUtil.emptyIfNull(mDuid));
        head.put("ouid", StatisticsUtil.emptyIfNull(mOuid));
        //statUId
        head.put("statUId", StatIdManager.getInstance().getDeviceUid());
        return head;
    }

    public static String getBalCountRequest(Context context, List<BalanceCountBean> balanceCounts) {
        if (balanceCounts == null || balanceCounts.isEmpty()) return null;
        JSONObject requestObject = new JSONObject();
        JSONArray body = new JSONArray();
        try {
            for (BalanceCountBean balanceCount : balanceCounts) {
                body.put(balanceCount.convertToJsonObject());
            }
            requestObject.put("head", getCommonChannelHead(context, ApkInfoUtil.getAppCode(context)));
            requestObject.put("body", body);
        } catch (Exception ignore) {
        }
        return requestObject.toString();
    }

    public static JSONObject getBaseEventObject(Context context, int appId, String eventTag, String eventId, Map<String, String> eventMap, long duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventID", eventId);
            jsonObject.put("eventTag", eventTag);
            jsonObject.put("eventTime", StatTimeUtil.getFormatTimeMills());
            addLongEventTime(jsonObject);
            jsonObject.put("appId", appId);
            jsonObject.put("appVersion", ApkInfoUtil.getVersionName(context));
            jsonObject.put("duration", duration);
            jsonObject.put("access", NetInfoUtil.getNetworkType(context));
            jsonObject.put("statSId", StatIdManager.getInstance().getInnerSessionId());
            if (!CollectionUtils.isEmpty(eventMap)) {
                //noinspection ConstantConditions
                for (String key : eventMap.keySet()) {
                    if ("statSId".equals(key)) {
                        LogUtil.e(TAG, "SDK_LOG通道不允许添加key为\"statSId\"的字段，因为statSId属于内部字段，eventMap = %s", eventMap.toString());
                        continue;
                    }
                    jsonObject.put(key, eventMap.get(key));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return jsonObject;
    }

    public static JsonPackInfo packBaseEvent(Context context, int appId, List<BaseEventBean> beans) {
        JsonPackInfo result = new JsonPackInfo();
        try {
            result.jsonObject.put("head", getOtherChannelHead(context, appId));
        } catch (JSONException e) {
            // ignore
        }
        JSONObject bodyObject = new JSONObject();
        for (BaseEventBean bean : beans) {
            if (bean.getBody() == null) {
                continue;
            }
            JSONArray array = bodyObject.optJSONArray(bean.getType());
            if (array == null) {
                array = new JSONArray();
                try {
                    bodyObject.putOpt(bean.getType(), array);
                } catch (JSONException e) {
                    //ignore
                }
            }
            ++result.validCount;
            array.put(bean.getRequestTimeBody());
        }
        try {
            result.jsonObject.put("body", bodyObject);
        } catch (JSONException e) {
            //ignore
        }
        return result;
    }

    public static String packCommonInfo(Context context, int appId, List<CommonBean> commonBeans) {
        LogUtil.d(TAG, "packCommonInfo begin");
        JSONObject json = new JSONObject();
        JSONArray bodyArray = new JSONArray();
        try {
            for (CommonBean bean : commonBeans) {
                JSONObject object = StatisticsUtil.toJson(bean.getBody());
                addRequestTime(object, bean);
                bodyArray.put(object);
            }
            json.put("head", getCommonChannelHead(context, appId));
            json.put("body", bodyArray);
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
            json = null;
        }
        return json == null ? null : json.toString();
    }

    public static String packConfigRequest(Context context, int appId, String checkSum) {
        JSONObject body = new JSONObject();
        try {
            body.put("checksum", checkSum);
        } catch (JSONException e) {
            LogUtil.e(TAG, "JSONException: " + e);
        }
        return body.toString();
    }
    //==============================================================  createJson code end


    //==============================================================  pack code start
    public static String packAppStart(Context context, List<AppStartBean> beans) {
        if (CollectionUtils.isEmpty(beans)) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("head", getOtherChannelHead(context));
            Object o = getAppStartBody(beans);
            if (o == null) {
                json = null;
            } else {
                json.put("body", o);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            json = null;
        }
        return json == null ? null : json.toString();
    }

    public static String packPageVisit(Context context, List<PageVisitBean> beans) {
        if (CollectionUtils.isEmpty(beans)) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("head", getOtherChannelHead(context));
            Object o = getPageVisitBody(beans);
            if (o == null) {
                json = null;
            } else {
                json.put("body", o);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            json = null;
        }
        return json == null ? null : json.toString();
    }

    public static String packUserAction(Context context, List<UserActionBean> beans) {
        if (beans == null || beans.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", getOtherChannelHead(context));
            jsonObject.put("body", getUserActionBody(beans));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return jsonObject.toString();
    }

    public static String packDownloadAction(Context context, List<DownloadActionBean> beans) {
        if (beans == null || beans.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", getOtherChannelHead(context));
            jsonObject.put("body", getDownloadActionBody(beans));
            LogUtil.e("XXXXXXX", "head__" + getOtherChannelHead(context).toString());
            LogUtil.e("XXXXXXX", "body__" + getDownloadActionBody(beans).toString());
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return jsonObject.toString();
    }

    public static String packException(Context context, List<ExceptionBean> beans) {
        if (beans == null || beans.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", getOtherChannelHead(context));
            jsonObject.put("body", getExceptionBody(context, beans));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return jsonObject.toString();
    }

    public static String packOidRequest(final Context context, int type) {
        JSONObject body = new JSONObject();
        try {
            switch (type) {
                case 15: {
                    body.put("imei", SystemInfoUtil.getImei(context));
                    body.put("appId", String.valueOf(ApkInfoUtil.getAppCode(context)));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("model", SystemInfoUtil.getModel());
                    jsonObject.put("board", SystemInfoUtil.getBoard());
                    body.put("info", jsonObject);
                }
                break;
                case 16: {
                    OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
                    if (oidModel != null) {
                        body.put("id", oidModel.getOid());
                        body.put("ts", oidModel.getTs());
                    }
                }
                break;
                default:
                    break;
            }

        } catch (JSONException e) {
            LogUtil.e(TAG, "JSONException: " + e);
        }
        return body.toString();
    }

    public static String packSpecialAppStart(Context context, SpecialAppStartBean appStartBean) {
        if (appStartBean == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("head", getSpecialAppStartHeaderObject(context, appStartBean));
            Object o = getSpecialAppStartBody(appStartBean);
            json.put("body", o);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return json.toString();
    }

    public static String packAppLog(Context context, List<AppLogBean> beans) {
        if (beans == null || beans.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("head", getOtherChannelHead(context));
            jsonObject.put("body", getApplogBody(beans));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return jsonObject.toString();
    }

    //===============================================================  pack code end


    //==============================================================  body code start 各个通道的 body 对象
    private static JSONArray getAppStartBody(List<AppStartBean> beans) {
        JSONArray bodyArray = new JSONArray();
        try {
            for (AppStartBean bean : beans) {
                JSONObject object = new JSONObject();
                object.put("ssoid", bean.getSsoid());
                String regId = bean.getRegId();
                if (!TextUtils.isEmpty(regId)) {
                    object.put("regId", regId);
                }
                object.put("loginTime", bean.getTime());
                addLongEventTime(object, StatTimeUtil.getLongFormatTime(bean.getTime(), true));
                StatIdManager statIdManager = StatIdManager.getInstance();
                object.put("logMap", ("statSId" + "\u0002" + statIdManager.getInnerSessionId()));
                addRequestTime(object, bean);
                bodyArray.put(object);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            bodyArray = null;
        }
        return bodyArray;
    }

    private static JSONObject getPageVisitBody(List<PageVisitBean> beans) {
        JSONObject bodyArray = new JSONObject();
        try {
            for (PageVisitBean bean : beans) {
                String key = bean.getType();
                JSONArray array;
                JSONObject requestJson = bean.getRequestTimeBody();
                addLongEventTime(requestJson, bean.getEventTime());
                if (bodyArray.has(key)) {
                    array = bodyArray.getJSONArray(key);
                    array.put(requestJson);
                } else {
                    array = new JSONArray();
                    array.put(requestJson);
                }
                bodyArray.put(key, array);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            bodyArray = null;
        }
        return bodyArray;
    }

    private static JSONArray getUserActionBody(List<UserActionBean> beans) {
        JSONArray bodyArray = new JSONArray();
        try {
            for (UserActionBean bean : beans) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("actionCode", bean.getActionCode());
                jsonObject.put("actionAmount", bean.getActionAmount());
                jsonObject.put("actionTime", bean.getActionDate());
                addRequestTime(jsonObject, bean);
                bodyArray.put(jsonObject);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return bodyArray;
    }

    private static JSONArray getDownloadActionBody(List<DownloadActionBean> beans) {
        JSONArray bodyArray = new JSONArray();
        try {
            for (DownloadActionBean bean : beans) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("network", bean.getNetwork());
                jsonObject.put("appVersion", bean.getAppVersion());

                jsonObject.put("eventID", bean.getEventId());
                jsonObject.put("eventTime", bean.getEventTime());

                jsonObject.put("downSeqId", bean.getDownSeqId());
                jsonObject.put("preDownStatus", bean.getPreDownStatus());
                jsonObject.put("downStatus", bean.getDownStatus());
                jsonObject.put("downType", bean.getDownType());
                jsonObject.put("vipOpen", bean.getVipOpen());
                jsonObject.put("sourceName", bean.getSourceName());
                jsonObject.put("sourceVersion", bean.getSourceVersion());
                jsonObject.put("fileUrl", bean.getFileUrl());
                jsonObject.put("fileSize", bean.getFileSize());
                jsonObject.put("fileName", bean.getFileName());
                jsonObject.put("fileType", bean.getFileType());
                jsonObject.put("downTime", bean.getDownTime());
                jsonObject.put("downSize", bean.getDownSize());
                jsonObject.put("duration", bean.getDuration());
                jsonObject.put("reason", bean.getReason());
                jsonObject.put("isStart", bean.getIsStart());
                addRequestTime(jsonObject, bean);
                bodyArray.put(jsonObject);


            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return bodyArray;
    }

    private static JSONArray getExceptionBody(Context context, List<ExceptionBean> beans) {
        JSONArray bodyArray = new JSONArray();
        try {
            for (ExceptionBean bean : beans) {
                JSONObject jsonObject = new JSONObject();
                long time = bean.getEventTime();
                jsonObject.put("exception", bean.getException());
                jsonObject.put("count", bean.getCount());
                jsonObject.put("time", StatTimeUtil.getFormatTime(time));
                addLongEventTime(jsonObject, time);
                jsonObject.put("appId", ApkInfoUtil.getAppCode(context));
                jsonObject.put("app_version", bean.getAppVersion());
                addRequestTime(jsonObject, bean);
                bodyArray.put(jsonObject);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return bodyArray;
    }

    private static Object getSpecialAppStartHeaderObject(Context context, SpecialAppStartBean bean) {
        JSONObject header = null;
        try {
            int appId = bean.getAppId();
            header = getCommonHead(context, appId != Integer.MAX_VALUE ? appId : ApkInfoUtil.getAppCode(context));
            header.put("romVersion", "");
            header.remove("androidVersion");
            header.put("carrier", SystemInfoUtil.getCarrierName(context));
            header.put("appId", bean.getAppId());
            header.put("ssoid", AccountUtil.getSsoId(context));
            header.put("clientTime", String.valueOf(StatTimeUtil.getCurrentTime()));
            header.put("appVersion", ApkInfoUtil.getVersionName(context));
        } catch (JSONException e) {
            LogUtil.e(TAG, e);
        }
        if (null == header) {
            return new JSONObject();
        }
        return header;
    }

    private static Object getSpecialAppStartBody(SpecialAppStartBean bean) {
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("ssoid", bean.getSsoid());
            String regId = bean.getRegId();
            if (!TextUtils.isEmpty(regId)) {
                object.put("regId", regId);
            }
            object.put("loginTime", bean.getTime());
            addLongEventTime(object, StatTimeUtil.getLongFormatTime(bean.getTime(), false));
            StatIdManager statIdManager = StatIdManager.getInstance();
            object.put("logMap", ("statSId" + "\u0002" + statIdManager.getInnerSessionId()));
            addRequestTime(object, bean);
            array.put(object);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return array;
    }

    private static JSONObject getApplogBody(List<AppLogBean> beans) {
        JSONObject bodyArray = new JSONObject();
        try {
            for (AppLogBean bean : beans) {
                String key = bean.getType();
                JSONArray array;
                JSONObject requestJson = bean.getRequestTimeBody();
                if (bodyArray.has(key)) {
                    array = bodyArray.getJSONArray(key);
                    array.put(requestJson);
                } else {
                    array = new JSONArray();
                    array.put(requestJson);
                }
                bodyArray.put(key, array);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            bodyArray = null;
        }
        return bodyArray;
    }

    //===============================================================  body code end


    //==============================================================  add body field
    private static void addRequestTime(JSONObject object, StatisticBean bean) {
        try {
            if (BaseSettingConfig.sIsTimeSwitchOn) {
                object.put("request_upload_time", StatTimeUtil.getCurrentTime());
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "addRequestTime error : " + e.getMessage());
        }
    }

    private static void addRequestTime(JSONArray object, StatisticBean bean) {
        try {
            if (BaseSettingConfig.sIsTimeSwitchOn) {
                JSONObject timeObject = new JSONObject();
                timeObject.put("request_upload_time", StatTimeUtil.getCurrentTime());
                object.put(timeObject);
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "addRequestTime error : " + e.getMessage());
        }
    }

    //==============================================================  other models
    public static class JsonPackInfo {
        public JSONObject jsonObject = new JSONObject();
        public int validCount = 0;
    }
}
