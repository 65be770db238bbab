package com.oplus.richtext.core;

/**
 * Rich Text Core library R.java.
 */

public final class R {

    private R() {
    }

    public static final class dimen {
        public static final int bullet_span_radius = 2131165422;
        public static final int bullet_span_gap_width = 2131165420;
        public static final int bullet_span_padding = 2131165421;

        public static final int number_span_leading_margin = 2131169122;

        private dimen() {
        }
    }

    public static final class drawable {
        /**
         * A checked checkbox.
         */
        public static final int checkbox_on = 2131231826;
        /**
         * A unchecked checkbox.
         */
        public static final int checkbox_off = 2131231825;

        private drawable() {
        }
    }
}
