/*
 * Holds one process-wide SelectCountrySdkConfig, which init replaces. The config stays null until
 * init is called.
 */
package com.platform.usercenter.country.open;

public final class SelectCountrySdkClient {

    private SelectCountrySdkClient() {

    }

    /**
     * This holder class loads only on the first get call, so the instance is created lazily.
     */
    private static class SingletonHolder {
        private static SelectCountrySdkClient INSTANCE = new SelectCountrySdkClient();
    }

    public static SelectCountrySdkClient get() {
        return SingletonHolder.INSTANCE;
    }

    private SelectCountrySdkConfig mSelectCountrySdkConfig;

    public SelectCountrySdkConfig getSelectCountrySdkConfig() {
        return mSelectCountrySdkConfig;
    }

    public synchronized void init(SelectCountrySdkConfig mSelectCountrySdkConfig) {
        this.mSelectCountrySdkConfig = mSelectCountrySdkConfig;
    }

}
