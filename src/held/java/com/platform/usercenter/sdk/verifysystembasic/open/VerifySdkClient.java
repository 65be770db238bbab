/*
 * Lazily created singleton that stores the VerifySdkConfig passed to init. Unlike OpenSdkClient it
 * adds no fallbacks, so getVerifySdkConfig returns null until init runs.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public final class VerifySdkClient {

    /**
     * 配置
     */
    private VerifySdkConfig mVerifySdkConfig;

    private VerifySdkClient(){

    }

    private static class SingletonHolder {
        private static VerifySdkClient INSTANCE = new VerifySdkClient();

        static VerifySdkClient getInstance() {
            return INSTANCE;
        }
    }

    public static VerifySdkClient get() {
        return SingletonHolder.getInstance();
    }

    public synchronized void init(VerifySdkConfig sdkConfig) {
        mVerifySdkConfig = sdkConfig;
    }

    public VerifySdkConfig getVerifySdkConfig() {
        return mVerifySdkConfig;
    }
}
