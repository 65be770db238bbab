/*
 * Immutable holder of an app id and key, built through the nested Builder. The protected
 * constructor lets subclasses add fields of their own.
 */
package com.platform.usercenter.account.ams;

/**
 * The calling app's account credentials (app id and key).
 */
public class AcAccountConfig {
    private final String appId;
    private final String appKey;

    protected AcAccountConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        /**
         * Both values start as empty strings, so create() with no setters called gives empty
         * credentials, not null ones. A setter given null stores null.
         */
        private String appId = "";
        private String appKey = "";

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AcAccountConfig create() {
            return new AcAccountConfig(appId, appKey);
        }
    }
}
