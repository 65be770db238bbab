/*
 * Immutable settings object made from its Builder. The Builder's constructor fixes the
 * Application, region, app id, key and secret, and chained setters add the logging,
 * crash-tracking, cta and cache-size options. create() fills in a default cache size before
 * copying every value into final fields.
 */
package com.torlevex.usercenter.api.entity;

import android.app.Application;

public class UcTrackConfig {

    public final Application application;

    @SuppressWarnings("WeakerAccess")
    public final long ucAppId;

    public final String region;

    public final boolean enableLog;

    public final String ucApKey;

    public final String ucApSecret;

    public final boolean cta;

    public final boolean enableTrackSdkCrash;

    /**
     * Positive whenever the config comes from create(), which replaces zero or negative sizes.
     */
    public final long maxCacheSize;

    public UcTrackConfig(Builder builder) {

        application = Builder.getApplication(builder);

        region = Builder.getRegion(builder);

        ucAppId = builder.ucAppId;

        ucApKey = Builder.getUcApKey(builder);

        ucApSecret = Builder.getUcApSecret(builder);

        enableLog = Builder.getEnableLog(builder);

        enableTrackSdkCrash = Builder.getEnableTrackSdkCrash(builder);

        // cta is a public Builder field, so it can be set with cta() or by direct assignment; it
        // defaults to false.
        cta = builder.cta;

        maxCacheSize = Builder.getMaxCacheSize(builder);
    }


    public static class Builder {

        private final Application application;

        @SuppressWarnings("WeakerAccess")
        public final long ucAppId;

        private final String region;

        private final String ucApKey;

        private final String ucApSecret;

        /**
         * Both switches stay off unless their setters are called.
         */
        private boolean enableLog = false;

        private boolean enableTrackSdkCrash = false;

        public boolean cta;

        private long maxCacheSize;

        /**
         * Fallback cache size, 64 × 1024 × 1024 = 67,108,864, used when no size or a non-positive
         * size was given.
         */
        private static final long MAX_SIZE = 64 * 1024 * 1024;
        public Builder(Application application, String region, long ucAppId, String ucApKey, String ucApSecret) {

            this.application = application;

            this.region = region;

            this.ucAppId = ucAppId;

            this.ucApKey = ucApKey;

            this.ucApSecret = ucApSecret;
        }

        static Application getApplication(Builder builder) {
            return builder.application;
        }

        static boolean getEnableLog(Builder builder) {
            return builder.enableLog;
        }

        static boolean getEnableTrackSdkCrash(Builder builder) {
            return builder.enableTrackSdkCrash;
        }

        static long getMaxCacheSize(Builder builder) {
            return builder.maxCacheSize;
        }

        static String getRegion(Builder builder) {
            return builder.region;
        }

        static String getUcApKey(Builder builder) {
            return builder.ucApKey;
        }

        static String getUcApSecret(Builder builder) {
            return builder.ucApSecret;
        }

        public Builder enableLog(boolean val) {

            this.enableLog = val;
            return this;
        }

        public Builder cta(boolean cta) {
            this.cta = cta;
            return this;
        }

        public Builder enableTrackSdkCrash(boolean enableTrackSdkCrash) {
            this.enableTrackSdkCrash = enableTrackSdkCrash;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public UcTrackConfig create() {
            // The default is written back into the Builder. For example, maxCacheSize(-5), or no
            // call at all, becomes 67,108,864, while maxCacheSize(1000) stays 1000, and later
            // configs from the same Builder keep the written value.
            if (maxCacheSize <= 0) {
                maxCacheSize = MAX_SIZE;
            }
            return new UcTrackConfig(this);
        }
    }
}
