package com.oplus.community.data.parse;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int emoticon_default_placeholder = 0x7f0805c6;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int emoticons_default_width = 0x7f070b2f;

        private dimen() {
        }
    }
}
