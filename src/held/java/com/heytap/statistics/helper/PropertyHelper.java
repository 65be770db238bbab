/*
 * A singleton that gives a danger flag for uploads, taken from a registered IPropertyCallback when
 * one is set. Otherwise it uses the last temperature cached by TemperatureBroadcastReceiver.
 */
package com.heytap.statistics.helper;

import com.heytap.statistics.IPropertyCallback;
import com.heytap.statistics.util.LogUtil;

public class PropertyHelper {
    private final String TAG = "PropertyHelper";
    private IPropertyCallback callback = null;
    private final int CurrentHighTemperatureLine = 37;

    private static class SingleInstance {
        static PropertyHelper instance = new PropertyHelper();

        private SingleInstance() {
        }
    }

    private PropertyHelper() {
    }

    public static PropertyHelper getInstance() {
        return SingleInstance.instance;
    }

    public boolean isCanUpload() {
        IPropertyCallback iPropertyCallback = this.callback;
        // The returned value is the danger flag itself: true when the callback reports danger or,
        // with no callback, when the cached temperature is 37 or more.
        boolean isPropertyDanger = iPropertyCallback != null ? iPropertyCallback.isDangerStatus() : TemperatureBroadcastReceiver.getTemperature() >= 37;
        LogUtil.d("PropertyHelper", "isPropertyDanger  is " + isPropertyDanger);
        return isPropertyDanger;
    }

    public void setCallback(IPropertyCallback callback) {
        this.callback = callback;
    }
}
