/*
 * Turns a LinkDataCredit into a router LinkInfo. NATIVE entries resolve to a concrete app, picked
 * from an optional list of candidate packages. If that app is not usable, the method falls back to
 * a download link, or returns null. Every other link type passes through with its type, link URL
 * and app name only.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.member.mba.OutsideApk;
import com.platform.usercenter.ucrouter.LinkInfo;
import com.platform.usercenter.ucrouter.LinkInfoHelp;

import java.util.Collections;

public class CreditLinkInfoHelper {

    /**
     * Modifies signLinkData: sorts multiplePackages in place and copies the first usable entry's
     * link, package and version onto the top-level fields. Returns false, leaving them untouched,
     * when the list is null, empty or has no usable entry.
     */
    private static boolean checkCreditMultiPackage(Context context, LinkDataCredit signLinkData) {
        if (signLinkData == null) {
            return false;
        }
        if (signLinkData.multiplePackages == null || signLinkData.multiplePackages.size() == 0) {
            return false;
        }
        // Sorting uses PackageConfig's own ordering, so the first matching entry after the sort is
        // the one chosen.
        Collections.sort(signLinkData.multiplePackages);
        for (int i = 0; i < signLinkData.multiplePackages.size(); i++) {
            LinkDataCredit.PackageConfig packageConfig = signLinkData.multiplePackages.get(i);
            // An entry is skipped if it is null, lacks a package name or link, or fails
            // checkInstalledApp for its package and version.
            if (packageConfig == null || TextUtils.isEmpty(packageConfig.packageName) || StringUtil.isEmptyOrNull(
                    packageConfig.linkUrl) || !LinkInfoHelp.checkInstalledApp(context, packageConfig.packageName,
                    packageConfig.appVersion)) {
                continue;
            }
            signLinkData.linkUrl = packageConfig.linkUrl;
            signLinkData.packageName = packageConfig.packageName;
            signLinkData.appVersion = packageConfig.appVersion;
            return true;
        }
        return false;
    }

    public static LinkInfo getLinkInfoFromCredit(Context context, LinkDataCredit creditApk) {
        if (creditApk == null) {
            return null;
        }
        LinkInfo.Builder linkInfo = new LinkInfo.Builder();
        if (TextUtils.equals("NATIVE", creditApk.linkType)) {
            // The boolean result is ignored: on success the top-level fields are already replaced,
            // and otherwise the original ones are used.
            checkCreditMultiPackage(context, creditApk);
            Boolean pkgEnable = OutsideApk.isPkgEnabled(context, creditApk.packageName);
            // isPkgEnabled may return null, so a package counts as frozen only when it explicitly
            // reports false.
            boolean isFrozen = pkgEnable != null && !pkgEnable;
            // A frozen app is still offered even though it fails the install check, but only when
            // a link URL exists.
            if ((LinkInfoHelp.checkInstalledApp(context, creditApk.packageName, creditApk.appVersion) || isFrozen) && !StringUtil
                    .isEmptyOrNull(creditApk.linkUrl)) {
                return linkInfo.linkType(creditApk.linkType).packageName(creditApk.packageName)
                        .appVersion(creditApk.appVersion).linkUrl(creditApk.linkUrl).appName(creditApk.appName).build();
            }
            // When the native app cannot be used, a valid download link is offered instead as a
            // DOWNLOAD entry.
            if (LinkInfoHelp.isDownLink(creditApk.downloadLink)) {
                return linkInfo.linkType("DOWNLOAD").linkUrl(creditApk.downloadLink)
                        .appName(creditApk.appName).build();
            }
            return null;
        }
        // Non-native types skip all package checks; package name and version are not copied.
        return linkInfo.linkType(creditApk.linkType).linkUrl(creditApk.linkUrl).appName(creditApk.appName).build();
    }
}
