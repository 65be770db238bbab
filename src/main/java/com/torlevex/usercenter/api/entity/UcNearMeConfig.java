/*
 * Holds a Context, an app id and two flags in final fields. Its Builder fixes the first two in its
 * constructor and lets debug and cta be set in any order, then create() snapshots them into a new
 * config.
 */
package com.torlevex.usercenter.api.entity;

import android.content.Context;

public class UcNearMeConfig {

    @SuppressWarnings("WeakerAccess")
    public final Context context;

    @SuppressWarnings("WeakerAccess")
    public final int ucAppId;

    public final boolean debug;

    public final boolean cta;


    /**
     * Each field is read from the Builder once, here, so the Builder may be reused to create
     * further configs with other flags.
     */
    public UcNearMeConfig(Builder builder) {

        context = Builder.getContext(builder);

        ucAppId = builder.ucAppId;

        debug = Builder.getDebug(builder);

        cta = Builder.getCta(builder);
    }


    public static class Builder {

        private final Context context;

        public final int ucAppId;

        /**
         * Left unset, both flags are false in the created config.
         */
        private boolean debug;

        private boolean cta;


        public Builder(Context context, int ucAppId) {

            this.context = context;

            this.ucAppId = ucAppId;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static boolean getCta(Builder builder) {
            return builder.cta;
        }

        static boolean getDebug(Builder builder) {
            return builder.debug;
        }

        public Builder cta(boolean cta) {
            this.cta = cta;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public UcNearMeConfig create() {

            return new UcNearMeConfig(this);
        }
    }
}
