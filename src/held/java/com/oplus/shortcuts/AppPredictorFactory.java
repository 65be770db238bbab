/*
 * Constructing this factory or calling create for a UserHandle throws a RuntimeException at once,
 * so no AppPredictor is ever returned from it.
 */
package com.oplus.shortcuts;

import android.content.Context;
import android.content.IntentFilter;
import android.os.UserHandle;

import com.oplus.wrapper.app.prediction.AppPredictor;

public class AppPredictorFactory {
    public AppPredictorFactory(Context context, String serviceName, IntentFilter intentFilter, boolean isDebug) {
        throw new RuntimeException("stub");
    }

    public AppPredictor create(UserHandle user) {
        throw new RuntimeException("stub");
    }
}
