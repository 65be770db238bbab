/*
 * Supplies business header values for network requests from the host app's own package and the
 * account app's package info. Push id and device id are null, and the instant version is empty.
 * The uc and ac getters report the same account package name and version.
 */
package com.calnotec;

import android.content.Context;

import com.platform.account.net.config.IBizHeaderManager;
import com.platform.usercenter.common.util.AcEnvUtil;

public class BizHeaderManagerImpl implements IBizHeaderManager {
    public final Context context;

    public BizHeaderManagerImpl(Context context) {
        this.context = context;
    }
    @Override
    public String pushId() {
        return null;
    }

    @Override
    public String instantVerson() {
        return "";
    }

    @Override
    public String extApp() {
        // Builds "/versionCode/packageName"; for example, version 1200 in package com.example.app
        // gives "/1200/com.example.app".
        return StringBuilderUtil.newBuilder("/").append(AcEnvUtil.getPkgVersionCode(context)) .append("/").append(AcEnvUtil.getPkgName(context)).toString();
    }

    @Override
    public String getUcPackage() {
        return AcPackageInfo.getAcPackageName(context);
    }

    @Override
    public int getUcVersion() {
        return AcPackageInfo.getAcVersionCode(context);
    }

    @Override
    public String getAcPackage() {
        return AcPackageInfo.getAcPackageName(context);
    }

    @Override
    public int getAcVersion() {
        return AcPackageInfo.getAcVersionCode(context);
    }

    /**
     * The arguments are ignored here and in fromPkgVersion; both describe the package of the
     * context given to the constructor.
     */
    @Override
    public String fromPkg(Context currentContext) {
        return AcEnvUtil.getPkgName(context);
    }

    @Override
    public int fromPkgVersion(Context context, String pkg) {
        return AcEnvUtil.getPkgVersionCode(this.context);
    }

    @Override
    public String userDeviceID() {
        return null;
    }
}
