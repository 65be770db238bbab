/*
 * Holds one process-wide OpenSdkConfig in a lazily created singleton. Its getters fall back to
 * false for both flags, an empty brand and "CN" as region while no config is set.
 */
package com.platform.usercenter.sdk.verifysystembasic.open;

public final class OpenSdkClient {

    /**
     * 配置
     */
    private OpenSdkConfig mOpenSdkConfig;

    private OpenSdkClient(){

    }

    /**
     * The holder class loads only on the first get call, so the instance is created lazily and
     * once, by class initialization.
     */
    private static class SingletonHolder {
        private static OpenSdkClient INSTANCE = new OpenSdkClient();

        static OpenSdkClient getInstance() {
            return INSTANCE;
        }
    }

    public static OpenSdkClient get() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call replaces the stored config; passing null sends every getter back to its fallback.
     */
    public synchronized void init(OpenSdkConfig sdkConfig) {
        mOpenSdkConfig = sdkConfig;
    }

    public boolean isExp() {
        return mOpenSdkConfig != null && mOpenSdkConfig.isExp();
    }

    public boolean isOpen() {
        return mOpenSdkConfig != null && mOpenSdkConfig.isOpen();
    }

    public String getCurBrand() {
        return mOpenSdkConfig != null ? mOpenSdkConfig.getCurBrand() : "";
    }

    public String getCurRegion() {
        return mOpenSdkConfig != null ? mOpenSdkConfig.getCurRegion() : "CN";
    }

    public OpenSdkConfig getOpenSdkConfig() {
        return mOpenSdkConfig;
    }
}
