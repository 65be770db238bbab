/*
 * Selects the base URL the same way CreditHostManager does, but from the mygreen provider pair. It
 * reuses CreditHostManager.getCompatRegion, so both managers map an empty region to SG
 * identically.
 */
package com.platform.usercenter.credits.core.network.host.mygreen;

import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.network.host.CreditHostManager;
import com.platform.usercenter.credits.core.network.host.ICreditHostProvider;
import com.platform.usercenter.credits.sdk.CreditConstant;

public class MyGreenHostManager {

    private static class HostFactory {
        public ICreditHostProvider createHostProvider() {
            if (CreditConstant.getCreditEnv() == 0) {
                // These simple names resolve to the mygreen package's providers, not the host
                // package's, because only the interface is imported from there.
                return new ReleaseHostProvider();
            } else {
                return new Test1HostProvider();
            }
        }
    }

    /**
     * 获取当前网络地址
     */
    public static String getBaseUrl() {
        HostFactory hostFactory = new HostFactory();
        ICreditHostProvider creditHostProvider = hostFactory.createHostProvider();
        switch (CreditHostManager.getCompatRegion(UcCreditDispatcherManager.getInstance().getHostRegion())) {
            case "IN":
                return creditHostProvider.getInHost();
            default:
                return creditHostProvider.getSgHost();
        }
    }

}
