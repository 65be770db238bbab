package com.oplus.community.database;

public final class R {
    private R() {
    }
}
