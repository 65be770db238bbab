/*
 * Carries an Application, an app id, two flags and an app name as final fields. The Builder needs
 * the Application and the id at construction, while debug, cta and appName are optional chained
 * setters, and create() copies everything into a new instance.
 */
package com.torlevex.usercenter.api.entity;

import android.app.Application;

public class UcNearTrackConfig {

    @SuppressWarnings("WeakerAccess")
    public final Application context;

    @SuppressWarnings("WeakerAccess")
    public final int ucAppId;

    public final boolean debug;

    public final boolean cta;

    public final String appName;


    public UcNearTrackConfig(Builder builder) {

        context = Builder.getContext(builder);

        ucAppId = builder.ucAppId;

        debug = Builder.getDebug(builder);

        cta = Builder.getCta(builder);

        // appName is read straight from the Builder's public field, so a value assigned directly
        // to that field is picked up too; if it is never set, it stays null.
        appName = builder.appName;

    }


    public static class Builder {

        private final Application context;

        public final int ucAppId;

        /**
         * Flags that are never set end up false in the config.
         */
        private boolean debug;

        private boolean cta;

        public String appName;


        public Builder(Application context, int ucAppId) {

            this.context = context;

            this.ucAppId = ucAppId;
        }

        static Application getContext(Builder builder) {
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

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public UcNearTrackConfig create() {

            return new UcNearTrackConfig(this);
        }
    }
}
