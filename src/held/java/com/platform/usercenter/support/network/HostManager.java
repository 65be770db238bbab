/*
 * Resolves the base server address by combining the build environment with the device region.
 * getBaseUrl and getOldBaseUrl each ask the nested factory for an IHostProvider that matches
 * EnvConstantManager's environment code. They then take the IN host for region "IN", the FR host
 * for regions EuropeanRegionHelper treats as European, and the SG host otherwise. A new factory
 * and provider are built on every call, so nothing is kept between calls.
 */
package com.platform.usercenter.support.network;

import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.env.EnvConstantManager;
import com.platform.usercenter.util.EuropeanRegionHelper;

public class HostManager {
    private static final int SERVER_NORMAL = 0;
    private static final int SERVER_TEST = 1;
    private static final int SERVER_PRE = 4;

    /**
     * Returns the server address for the current environment and region.
     */
    public static String getBaseUrl() {
        IHostProvider hostProvider = new HostFactory().createHostProvider(
                EnvConstantManager.getInstance().ENV());
        String baseUrl;
        // Writing the comparison as "IN".equals(...) means a null region does not throw here and
        // falls through to the later checks.
        if ("IN".equals(McDeviceInfoUtil.getCurRegion())) {
            baseUrl = hostProvider.getInHost();
        } else if (EuropeanRegionHelper.isEuropeanRegion(McDeviceInfoUtil.getCurRegion())) {
            baseUrl = hostProvider.getFrHost();
        } else {
            baseUrl = hostProvider.getSgHost();
        }
        return baseUrl;
    }

    /**
     * Returns the old server address for the current environment and region.
     */
    public static String getOldBaseUrl() {
        // Uses the same region choice as getBaseUrl, but its providers come from
        // createOldHostProvider.
        IHostProvider hostProvider = new HostFactory().createOldHostProvider(
                EnvConstantManager.getInstance().ENV());
        String baseUrl;
        if ("IN".equals(McDeviceInfoUtil.getCurRegion())) {
            baseUrl = hostProvider.getInHost();
        } else if (EuropeanRegionHelper.isEuropeanRegion(McDeviceInfoUtil.getCurRegion())) {
            baseUrl = hostProvider.getFrHost();
        } else {
            baseUrl = hostProvider.getSgHost();
        }
        return baseUrl;
    }

    private static class HostFactory {
        /**
         * Code 1 gives the test provider, while 4, 0 and any other value return the release
         * provider. An unexpected code therefore never yields null.
         */
        public IHostProvider createHostProvider(int server) {
            switch (server) {
                case SERVER_TEST:
                    return new Test1HostProvider();
                case SERVER_PRE:
                    return new ReleaseHostProvider();
                case SERVER_NORMAL:
                default:
                    return new ReleaseHostProvider();
            }
        }

        public IHostProvider createOldHostProvider(int server) {
            switch (server) {
                case SERVER_TEST:
                    return new Test1OldHostProvider();
                case SERVER_PRE:
                    return new ReleaseOldHostProvider();
                case SERVER_NORMAL:
                default:
                    return new ReleaseOldHostProvider();
            }
        }
    }
}
