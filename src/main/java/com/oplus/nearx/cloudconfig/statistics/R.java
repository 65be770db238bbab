package com.oplus.nearx.cloudconfig.statistics;

/**
 * Application-level resource IDs.
 */
public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2132017210;
    }
}
