/*
 * Supplies the system values that UCHeaderHelperV2 writes as X-Sys-* headers; each value is read
 * on every call with the caller's context.
 */
package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

/** The system part of the user-centre request headers. */
public interface IOsHeader {
    boolean isExp(Context context);

    String getSettingRegion(Context context);

    String getHostRegion(Context context);

    String getBusinessSystem(Context context);

    boolean isExternalDevice(Context context);

    String getDeviceType(Context context);
}
