/*
 * Resolves the credit API base URL from two inputs. The environment flag picks the release
 * provider for 0 and the test provider for any other value. The dispatcher's host region,
 * normalised by getCompatRegion, picks the IN host for "IN" and the SG host for everything else.
 */
package com.platform.usercenter.credits.core.network.host;

import android.text.TextUtils;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.sdk.CreditConstant;

public class CreditHostManager {

    private static class HostFactory {
        public ICreditHostProvider createHostProvider() {
            if (CreditConstant.getCreditEnv() == 0) {
                return new ReleaseHostProvider();
            } else {
                return new Test1HostProvider();
            }
        }
    }

    /**
     * A null or empty region becomes "SG"; for example "" gives "SG", while "IN" is returned
     * unchanged.
     */
    public static String getCompatRegion(String region) {
        return TextUtils.isEmpty(region) ? "SG" : region;
    }

    /**
     * 获取当前网络地址
     */
    public static String getBaseUrl() {
        // A new factory and provider are built on every call, so a change to the environment flag
        // applies to the next URL lookup.
        HostFactory hostFactory = new HostFactory();
        ICreditHostProvider creditHostProvider = hostFactory.createHostProvider();
        switch (getCompatRegion(UcCreditDispatcherManager.getInstance().getHostRegion())) {
            case "IN":
                return creditHostProvider.getInHost();
            default:
                return creditHostProvider.getSgHost();
        }
    }
}
