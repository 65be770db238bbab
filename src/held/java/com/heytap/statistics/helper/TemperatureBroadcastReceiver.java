/*
 * Caches the latest temperature sent in device thermal broadcasts in a static volatile field that
 * getTemperature reads. initBroadcastReceiver registers one shared receiver on the application
 * context, with the two action names decoded from Base64 at that moment. Until a broadcast
 * arrives, readers see the default of 24.
 */
package com.heytap.statistics.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.heytap.statistics.util.Base64Util;
import com.heytap.statistics.util.LogUtil;

public class TemperatureBroadcastReceiver extends BroadcastReceiver {
    private static String actionO = "b3BsdXMuaW50ZW50LmFjdGlvbi5USEVSTUFMX0xFVkVMX0NIQU5HRQ==";
    private static String actionP = "b3Bwby5pbnRlbnQuYWN0aW9uLlRIRVJNQUxfTEVWRUxfQ0hBTkdF";
    private static final String TAG = "TemperatureBroadcastReceiver";
    private static volatile int temperature = 24;
    private static TemperatureBroadcastReceiver temperatureBroadcastReceiver;
    private final String CURRENTTEMPERATURE = "currenttemperature";

    public TemperatureBroadcastReceiver() {
    }

    public static int getTemperature() {
        return temperature;
    }

    public static void initBroadcastReceiver(Context context) {
        LogUtil.d(TAG, "init   TemperatureBroadcastReceiver  ");
        // Registers at most once. If registration throws, the instance is still kept, so later
        // calls do not retry.
        if (temperatureBroadcastReceiver == null) {
            temperatureBroadcastReceiver = new TemperatureBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Base64Util.base64Decode(actionO));
            filter.addAction(Base64Util.base64Decode(actionP));
            try {
                context.getApplicationContext().registerReceiver(temperatureBroadcastReceiver, filter);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without the extra sets the temperature to 0.
            temperature = intent.getIntExtra("currenttemperature", 0);
            LogUtil.d(TAG, "Temperature  is " + temperature);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
