/*
 * Supplies the business values that UCHeaderHelperV1 turns into request headers; every value
 * except the system part from getOsHeader has a default, so an implementer overrides only what it
 * knows.
 */
package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

import com.platform.usercenter.mctools.McApkInfoHelper;

import java.util.HashMap;
import java.util.Map;

/** The business part of the user-centre request headers; each value has a default from the running app. */
public interface IBizHeaderManager {
    /**
     * Empty rather than null, so UCHeaderHelperV1 still sends the header, with an empty value.
     */
    default String extApp() {
        return "";
    }

    default String fromPkg(Context context) {
        return context.getPackageName();
    }

    default int fromPkgVersion(Context context, String fromPkg) {
        return McApkInfoHelper.getVersionCode(context, fromPkg);
    }

    default int getUcSdkVersion() {
        return 0;
    }

    default Map<String, String> getAppMap() {
        return new HashMap<>();
    }

    default String pushId() {
        return "";
    }

    default String userDeviceID() {
        return "";
    }

    IOsHeader getOsHeader();
}
