package com.oplus.compat.app;

import android.app.ActivityOptions;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.compat.annotation.Grey;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;

/**
 * add method setLaunchWindowingMode{@link android.app.ActivityOptions#setLaunchWindowingMode(int)}.<br>
 * add from Q.
 */
public class ActivityOptionsNative {
    private static final String TAG = "ActivityOptionsNative";

    private ActivityOptionsNative() {
    }

    /**
     * {@link android.app.ActivityOptions#setLaunchWindowingMode(int)}.
     *
     * @param options    ActivityOptions;
     * @param windowMode the windows mode;
     * @throws UnSupportedApiVersionException if not supported before Q.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Grey
    public static void setLaunchWindowingMode(ActivityOptions options, int windowMode) throws UnSupportedApiVersionException {
        // Checks the runtime version rather than relying on @RequiresApi, which is only a lint
        // hint; callers on older releases get a checked exception instead of reaching a framework
        // method that is absent there.
        if (!VersionUtils.isQ()) {
            throw new UnSupportedApiVersionException("no supported before Q");
        }
        // A null options argument fails here with NullPointerException; the value is passed
        // through unvalidated.
        options.setLaunchWindowingMode(windowMode);
    }
}
