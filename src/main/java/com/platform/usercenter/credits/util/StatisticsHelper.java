/*
 * Builds statistics events and forwards them to UcCreditDispatcherManager.onStatistics, always
 * with "127900" as the first argument. The three flip-dialog methods tag a view or click under the
 * sign_page log tag through onSignPageEvent. onEvent attaches the requesting package name, and
 * onFlipDialogError sends the raw JSON with fixed module and biz fields.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;

import com.platform.usercenter.credits.UcCreditDispatcherManager;

import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {
    public static final String CLICK = "click";

    public static final String CODE_53101 = "53101";
    public static final String CODE_53102 = "53102";

    public static final String LOG_TAG_SIGN_PAGE = "sign_page";
    public static final String EVENT_ID_ONLOAD_DIALOG = "onload_dialog";
    public static final String EVENT_ID_ONLOAD_DIALOG_BTN = "onload_dialog_btn";
    public static final String EVENT_ID_ONLOAD_DIALOG_CLOSE = "onload_dialog_close";

    public static void FlipDialogBtnClick(Context context){
        HashMap<String,String> map = new HashMap<>();
        map.put("type","click");
        onSignPageEvent(context,EVENT_ID_ONLOAD_DIALOG_BTN,map);
    }

    public static void FlipDialogCloseClick(Context context){
        HashMap<String,String> map = new HashMap<>();
        map.put("type","click");
        onSignPageEvent(context,EVENT_ID_ONLOAD_DIALOG_CLOSE,map);
    }

    public static void FlipDialogView(Context context){
        HashMap<String,String> map = new HashMap<>();
        map.put("type","view");
        onSignPageEvent(context,EVENT_ID_ONLOAD_DIALOG,map);
    }

    public static void onEvent(String eventId, Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reqpkg", context.getPackageName());
        UcCreditDispatcherManager.getInstance().onStatistics("127900", "credits_sdk_statistics", eventId, map);
    }

    /**
     * 弹窗功能出错
     */
    public static void onFlipDialogError(String json) {
        HashMap<String, String> map = new HashMap<>();
        map.put("modules", "creditSdk");
        map.put("biz", "flipDialog");
        map.put("json", json);
        UcCreditDispatcherManager.getInstance().onStatistics("127900", "106", "10607100001", map);
    }


    /**
     * A null map is replaced by a new one. Otherwise the caller's map is changed in place by
     * adding reqpkg before it is sent.
     */
    public static void onSignPageEvent(Context context,String eventId,Map<String, String> map){
        if (map == null){
            map = new HashMap<>();
        }
        map.put("reqpkg", context.getPackageName());
        UcCreditDispatcherManager.getInstance().onStatistics("127900", LOG_TAG_SIGN_PAGE,eventId, map);

    }

}
