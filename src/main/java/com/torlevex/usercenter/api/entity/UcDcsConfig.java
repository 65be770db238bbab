/*
 * Immutable settings object built by its nested Builder. The Builder takes a Context and an app id
 * up front and collects the debug and cta flags through chained setters, then create() copies all
 * four values into final fields.
 */
package com.torlevex.usercenter.api.entity;

import android.content.Context;

public class UcDcsConfig {

    @SuppressWarnings("WeakerAccess")
    public final Context context;

    @SuppressWarnings("WeakerAccess")
    public final int ucAppId;

    public final boolean debug;

    public final boolean cta;


    /**
     * Values are copied at construction, so later setter calls on the same Builder do not change a
     * config that was already created.
     */
    public UcDcsConfig(Builder builder) {

        context = Builder.getContext(builder);

        ucAppId = builder.ucAppId;

        debug = Builder.getDebug(builder);

        cta = Builder.getCta(builder);
    }


    public static class Builder {

        private final Context context;

        public final int ucAppId;

        /**
         * debug and cta default to false when their setters are never called.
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


        public UcDcsConfig create() {

            return new UcDcsConfig(this);
        }
    }
}
