// Stand-in for sdk.id.core.impl.IdLog of the maker's standard-ID SDK (not on Maven): logs the SDK's codes.
package sdk.id.core.impl;

import android.util.Log;

public class IdLog {
    public static volatile boolean loggable = false;

    public static void log(String msg) {
        if (loggable) {
            Log.d("IDHelper", msg);
        }
    }

    public static void logError(String msg, Throwable t) {
        Log.e("IDHelper", msg + ": " + t);
    }
}
