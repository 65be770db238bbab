/*
 * A bridge whose @JavascriptInterface methods let WebView page scripts report statistics. Each
 * call flattens the statContent JSON object text into a string map and forwards it, together with
 * the app id, tag and event id, to NearMeStatistics.onCommon.
 */
package com.heytap.statistics.h5;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.util.ApkInfoUtil;
import com.heytap.statistics.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class H5NearMeStatImpl implements IH5NearMeStatDao {
    private static final String TAG = "H5NearMeStatImpl";
    private Context mContext;

    H5NearMeStatImpl(Context context) {
        // Keeps the application context rather than the passed one, so the bridge does not hold
        // the caller's context.
        this.mContext = context.getApplicationContext();
    }

    @JavascriptInterface
    public void onCommon(String tag, String eventID, String statContent) {
        // Without an explicit app id, the code from ApkInfoUtil.getAppCode for this context is
        // used.
        onCommon(ApkInfoUtil.getAppCode(this.mContext), tag, eventID, statContent);
    }

    @JavascriptInterface
    public void onCommon(int appId, String tag, String eventID, String statContent) {
        LogUtil.d(TAG, "onCommon: appId = %s, eventTag = %s, eventId = %s, logMap = %s", Integer.valueOf(appId), tag, eventID, statContent);
        JSONObject jsonTmp = null;
        // Empty or malformed content leaves jsonTmp null. The call is still forwarded, with a null
        // map.
        if (!TextUtils.isEmpty(statContent)) {
            try {
                jsonTmp = new JSONObject(statContent);
            } catch (JSONException e) {
                Log.d(TAG, String.valueOf(e));
            }
        }
        Map<String, String> retMap = null;
        if (jsonTmp != null) {
            retMap = new HashMap<>();
            Iterator<String> iterTmp = jsonTmp.keys();
            while (iterTmp.hasNext()) {
                String keyTmp = iterTmp.next();
                // optString turns every value into text. For example, {"a":1,"b":{"c":2}} becomes
                // a="1" and b="{"c":2}".
                retMap.put(keyTmp, jsonTmp.optString(keyTmp));
            }
        }
        NearMeStatistics.onCommon(this.mContext, appId, tag, eventID, retMap);
    }
}
