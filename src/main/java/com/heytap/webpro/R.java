package com.heytap.webpro;

public final class R {
    private R() {
        // To prevent initialization.
    }

    public static final class layout {
        private layout() {
            // To prevent initialization.
        }

        public static final int activity_webpro_layout = 2131558458;
    }

    public static final class id {

        public static final int webpro_activity_decor = 2131364200;

        private id() {
            // To prevent initialization.
        }
    }

    public static final class xml {

        public static final int webpro_file_paths = 2132279312;

        private xml() {
            // To prevent initialization.
        }
    }
}
