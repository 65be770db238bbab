package com.oplus.compat.preference;

import android.os.Build.VERSION_CODES;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import androidx.annotation.RequiresApi;

import com.oplus.compat.annotation.Grey;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.preference.PreferenceWrapper;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

/**
 * This class defines some compat methods for preference operations.
 */
public class PreferenceNative {
    private PreferenceNative() {
    }

    private static final String TAG = "PreferenceNative";
    // Binds the static Ref* fields of this class to the matching members of Preference by name
    private static Class<?> TYPE = RefClass.load(PreferenceNative.class, Preference.class);

    /**
     * Perform click callback
     *
     * @param preference the preference to perform the click on
     * @param preferenceScreen The root PreferenceScreen of the preference hierarchy.
     * @throws UnSupportedApiVersionException if the OS version is older than O
     */
    @Grey
    @RequiresApi(VERSION_CODES.O)
    public static void performClick(Preference preference,
            PreferenceScreen preferenceScreen) throws UnSupportedApiVersionException {
        // Checks run newest first and the first match wins, so the 11.3 test must stay ahead of
        // the Q and O tests or newer systems would take an older path.
        if (VersionUtils.isOsVersion11_3()) {
            PreferenceWrapper.performClick(preference, preferenceScreen);
        } else if (VersionUtils.isQ()) {
            performClickCompat(preference, preferenceScreen);
        } else if (VersionUtils.isO()) {
            // Calls the hidden Preference method through reflection, passing the screen as its
            // argument.
            performClick.call(preference, preferenceScreen);
        } else {
            // Anything older than O has no supported path, so callers must handle this checked
            // exception.
            throw new UnSupportedApiVersionException();
        }
    }

    @OplusCompatibleMethod
    private static void performClickCompat(Preference preference,
            PreferenceScreen preferenceScreen) {
    }

    /**
     * The field name must match the Preference method name, because RefClass.load binds by name.
     */
    private static RefMethod<Void> performClick;
}
