/*
 * Turns a LinkDataAccount into a LinkInfo that LinkInfo.open can act on. A NATIVE link is kept
 * only when its app is installed in a high enough version. Otherwise it falls back to the download
 * link, or yields null. Links of other types pass through unchanged.
 */
package com.platform.usercenter.ucrouter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.platform.usercenter.ucrouter.proxy.LinkDataAccount;

/** Builds router links from the account's link data. */
public class LinkInfoHelp {

    /** The package is installed in at least the given version. */
    public static boolean checkInstalledApp(Context context, String packageName, long minVersion) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // getLongVersionCode exists from Android P (API 28); earlier versions use the int
            // versionCode. Example: installed 120 against a minimum of 100 gives true. A package
            // that is not installed throws, and the catch turns that into false.
            long version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            return version >= minVersion;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDownLink(String downloadLink) {
        // The prefix test is case-sensitive: only lower-case http, https and market schemes count.
        return !TextUtils.isEmpty(downloadLink) && (downloadLink.startsWith("http://") || downloadLink.startsWith("https://")
                || downloadLink.startsWith("market://"));
    }

    /** A native link when its app is installed, else its download link, else the link as it is. */
    public static LinkInfo getLinkInfoFromAccount(Context context, LinkDataAccount data) {
        if (data == null) {
            return null;
        }
        LinkInfo.Builder builder = new LinkInfo.Builder().appName(data.appName);
        if ("NATIVE".equals(data.linkType)) {
            if (checkInstalledApp(context, data.packageName, data.appVersion) && !TextUtils.isEmpty(data.linkUrl)) {
                return builder.linkType(data.linkType).packageName(data.packageName).appVersion(data.appVersion)
                        .linkUrl(data.linkUrl).build();
            }
            if (isDownLink(data.downloadLink)) {
                return builder.linkType("DOWNLOAD").linkUrl(data.downloadLink).build();
            }
            // A NATIVE link with neither the app nor a usable download link gives null, the same
            // as null data.
            return null;
        }
        // Links that are not NATIVE keep their type and url unchanged, even an empty url, which
        // open then refuses.
        return builder.linkType(data.linkType).linkUrl(data.linkUrl).build();
    }
}
