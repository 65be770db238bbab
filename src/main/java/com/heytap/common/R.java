package com.heytap.common;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f14003a;

        private string() {}
    }

}
