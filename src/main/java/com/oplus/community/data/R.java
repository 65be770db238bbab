package com.oplus.community.data;

public final class R {
    private R() {
    }
}
